// Stand-in for the tab switcher library's Tab: a title and the parameters the app gives it.
package tabs;

import android.os.Bundle;

public class TabItem extends app.tabs.BrowserTab {
    public CharSequence title;
    public Bundle parameters;

    public TabItem(String title) {
        this.title = title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
