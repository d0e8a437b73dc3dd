/*
 * Shared stateless dialog click listener whose onClick ignores both the dialog and the button
 * index.
 */
package app.browser;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {

    public static final NoOpDialogClickListener2 INSTANCE = new NoOpDialogClickListener2();

    @Override
    public final void onClick(final DialogInterface dialog,
                                       final int which) {

    }
}
