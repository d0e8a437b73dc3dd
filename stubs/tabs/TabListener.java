// Stand-in for the tab switcher library's listener: told about tabs and the switcher.
package tabs;

import de.mrapp.android.tabswitcher.TabSwitcher;

public interface TabListener {
    void onSwitcherShown(TabSwitcher tabSwitcher);

    void onSwitcherHidden(TabSwitcher tabSwitcher);

    void onSelectionChanged(TabSwitcher tabSwitcher, int index, TabItem tab);

    void onTabAdded(TabSwitcher tabSwitcher, int index, TabItem tab, TabAnimation animation);

    void onTabRemoved(TabSwitcher tabSwitcher, int index, TabItem tab, TabAnimation animation);

    void onAllTabsRemoved(TabSwitcher tabSwitcher, TabItem[] tabs, TabAnimation animation);
}
