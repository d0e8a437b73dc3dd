/*
 * A stateless dialog click listener whose onClick does nothing, shared through the single
 * INSTANCE.
 */
package app.downloads;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override public void onClick(final DialogInterface dialog, final int which) { }

}
