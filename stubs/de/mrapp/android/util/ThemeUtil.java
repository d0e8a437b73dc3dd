// Stand-in for a theme helper of the tab switcher's utility library: reads one attribute of a theme (-1 = the context's theme).
package de.mrapp.android.util;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeUtil {
    public static TypedArray obtainStyledAttributes(Context context, int themeResId, int attr) {
        int[] attrs = {attr};
        return themeResId == -1 ? context.getTheme().obtainStyledAttributes(attrs)
                : context.obtainStyledAttributes(themeResId, attrs);
    }
}
