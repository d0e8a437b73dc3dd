// Stand-in for the tab switcher library's content adapter: keeps the saved state of each tab's view.
package de.mrapp.android.tabswitcher.layout;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import de.mrapp.android.tabswitcher.Tab;

public class ContentRecyclerAdapter {
    public final Map<Tab, Bundle> savedStates = new HashMap<>();

    /** Clears the tab's saved state. */
    public void clearSavedState(Tab tab) {
        savedStates.remove(tab);
    }
}
