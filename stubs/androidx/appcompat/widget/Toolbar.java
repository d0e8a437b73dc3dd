// Stand-in for androidx.appcompat.widget.Toolbar: the platform Toolbar with n(menuRes) = inflateMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void n(int menuRes) {
        inflateMenu(menuRes);
    }

    /** The menu item click listener. */
    public interface f_2 extends android.widget.Toolbar.OnMenuItemClickListener {
    }
}
