// Stand-in for the tab switcher library's listener: told about tabs and the switcher.
package de.mrapp.android.tabswitcher;

public interface TabSwitcherListener {
    void onSwitcherShown(TabSwitcher tabSwitcher);

    void onSwitcherHidden(TabSwitcher tabSwitcher);

    void onSelectionChanged(TabSwitcher tabSwitcher, int index, Tab tab);

    void onTabAdded(TabSwitcher tabSwitcher, int index, Tab tab, Animation animation);

    void onTabRemoved(TabSwitcher tabSwitcher, int index, Tab tab, Animation animation);

    void onAllTabsRemoved(TabSwitcher tabSwitcher, Tab[] tabs, Animation animation);
}
