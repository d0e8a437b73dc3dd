// Stand-in for androidx.core.view.OnApplyWindowInsetsListener: receives the insets and returns the ones to pass on.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
