// Stand-in for the tab switcher library's Tab: a title and the parameters the app gives it.
package de.mrapp.android.tabswitcher;

import android.os.Bundle;

public class Tab {
    public CharSequence title;
    public Bundle parameters;

    public Tab(String title) {
        this.title = title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
