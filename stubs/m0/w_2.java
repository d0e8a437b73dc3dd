// Stand-in for androidx.core.view.WindowInsetsCompat: wraps platform WindowInsets; b/d/c/a = left/top/right/bottom.
package m0;

import android.view.WindowInsets;

public class w_2 {
    private final WindowInsets insets;

    public w_2(WindowInsets insets) {
        this.insets = insets;
    }

    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
