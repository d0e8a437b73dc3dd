/*
 * Builds and shows an alert dialog with the given message, titled "Error" or "Info", that offers
 * either a single Dismiss button or Learn More plus Dismiss.
 */
package app.ads.tasks;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogTask implements Runnable {
    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean dismissOnly;

    public DialogTask(Context context, String message, boolean isError, boolean dismissOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.dismissOnly = dismissOnly;
    }

    @Override
    public final void run() {
        // Creates and shows a dialog, so it must run on a thread with a Looper, normally the main
        // thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(isError ? "Error" : "Info");
        // A null click listener leaves the button with its default action of closing the dialog.
        if (dismissOnly) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            // The Learn More listener is given this task, whose public fields carry the context
            // and message.
            builder.setPositiveButton(
                "Learn More",
                new LearnMoreClickListener(this));

            builder.setNegativeButton("Dismiss", null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
