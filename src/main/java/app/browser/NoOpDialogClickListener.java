/*
 * A dialog button listener whose click does nothing; the owner passed to the constructor is
 * ignored.
 */
package app.browser;

import android.content.DialogInterface;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(BrowserDialog.Content owner) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
