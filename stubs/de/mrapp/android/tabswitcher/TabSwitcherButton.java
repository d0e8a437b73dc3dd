// Stand-in for the tab switcher library's menu button: shows the number of tabs.
package de.mrapp.android.tabswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TabSwitcherButton extends TextView {
    public TabSwitcherButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        // Shows the count as plain text, whereas the library's button draws it inside an image.
        setText(String.valueOf(count));
    }
}
