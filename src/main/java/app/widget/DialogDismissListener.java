/*
 * Click listener that dismisses the given dialog whenever a view it is attached to is clicked.
 */
package app.widget;

import android.app.AlertDialog;
import android.view.View;

/** Closes the dialog. */
public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
