/*
 * When the dialog's Learn More button is pressed, this finds the first web address in the task's
 * message and opens it with a view intent. A message with no address does nothing.
 */
package app.ads.tasks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import java.util.regex.Matcher;

// "Learn More" of a DialogTask: opens the link its message carries.
public final class LearnMoreClickListener implements DialogInterface.OnClickListener {
    public final DialogTask task;

    public LearnMoreClickListener(DialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Matcher link = Patterns.WEB_URL.matcher(task.message);
        // find stops at the first match, so any later links in the message are ignored.
        if (link.find()) {
            task.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.group())));
        }
    }
}
