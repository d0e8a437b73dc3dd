// Stand-in for a theme helper of the tab switcher's utility library: reads one attribute of a theme (-1 = the context's theme).
package na;

import android.content.Context;
import android.content.res.TypedArray;

public class e_2 {
    public static TypedArray h(Context context, int themeResId, int attr) {
        int[] attrs = {attr};
        return themeResId == -1 ? context.getTheme().obtainStyledAttributes(attrs)
                : context.obtainStyledAttributes(themeResId, attrs);
    }
}
