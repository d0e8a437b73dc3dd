/*
 * A DividerItemDecoration built from the given context and orientation, keeping that class's
 * default divider.
 */
package utils;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** The divider between the in-progress rows. */
public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context, int orientation, Context owner) {
        super(context, orientation);
    }
}
