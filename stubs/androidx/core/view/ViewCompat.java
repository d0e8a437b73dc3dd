// Stand-in for androidx.core.view.ViewCompat: hands the platform window insets to an m0.l_2 listener.
package androidx.core.view;

import android.view.View;

import m0.l_2;
import m0.w_2;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, l_2 listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.a(v, new w_2(insets)).toWindowInsets());
    }
}
