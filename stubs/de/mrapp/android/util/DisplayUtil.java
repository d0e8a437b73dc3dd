// Stand-in for a display helper of the tab switcher's utility library: the display width.
package de.mrapp.android.util;

import android.content.Context;

public class DisplayUtil {
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
