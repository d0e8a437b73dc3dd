// Stand-in for androidx.core.view.OnApplyWindowInsetsListener: receives the insets and returns the ones to pass on.
package m0;

import android.view.View;

public interface l_2 {
    w_2 a(View view, w_2 insets);
}
