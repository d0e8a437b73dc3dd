// Stand-in for the tab switcher library's add-tab action (tab, index, animation): an AddTabAction.
package de.mrapp.android.tabswitcher;

import tabs.AddTabAction;

public class TabSwitcher$c extends AddTabAction {
    public TabSwitcher$c(TabSwitcher switcher, app.tabs.BrowserTab tab, int index, app.tabs.TabAnimation animation) {
        super(switcher, tab, index, animation);
    }
}
