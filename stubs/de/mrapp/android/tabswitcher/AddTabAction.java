// Stand-in for the tab switcher library's add-tab actions: adds one tab or several tabs when run.
package de.mrapp.android.tabswitcher;

public class AddTabAction implements Runnable {
    private final TabSwitcher switcher;
    private final Tab[] tabs;
    private final int index;
    private final Animation animation;

    /** Adds the tab at the end. */
    public AddTabAction(TabSwitcher switcher, Tab tab) {
        this(switcher, new Tab[]{tab}, -1, null);
    }

    public AddTabAction(TabSwitcher switcher, Tab tab, int index, Animation animation) {
        this(switcher, new Tab[]{tab}, index, animation);
    }

    public AddTabAction(TabSwitcher switcher, Tab[] tabs, int index) {
        this(switcher, tabs, index, null);
    }

    private AddTabAction(TabSwitcher switcher, Tab[] tabs, int index, Animation animation) {
        this.switcher = switcher;
        this.tabs = tabs;
        this.index = index;
        this.animation = animation;
    }

    @Override
    public void run() {
        int at = index < 0 ? switcher.getCount() : index;
        for (int i = 0; i < tabs.length; i++) {
            switcher.addTab(tabs[i], at + i, animation);
        }
    }
}
