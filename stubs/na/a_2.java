// Stand-in for a display helper of the tab switcher's utility library: the display width.
package na;

import android.content.Context;

public class a_2 {
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
