// Stand-in for the tab switcher library's add-tab actions: adds one tab or several tabs when run.
package tabs;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class AddTabAction implements Runnable {
    private final TabSwitcher switcher;
    private final fa.j_2[] tabs;
    private final int index;
    private final app.tabs.TabAnimation animation;

    /** Adds the tab at the end. */
    public AddTabAction(TabSwitcher switcher, TabItem tab) {
        this(switcher, new fa.j_2[]{tab}, -1, null);
    }

    public AddTabAction(TabSwitcher switcher, fa.j_2 tab, int index, app.tabs.TabAnimation animation) {
        this(switcher, new fa.j_2[]{tab}, index, animation);
    }

    public AddTabAction(TabSwitcher switcher, fa.j_2[] tabs, int index) {
        this(switcher, tabs, index, null);
    }

    private AddTabAction(TabSwitcher switcher, fa.j_2[] tabs, int index, app.tabs.TabAnimation animation) {
        this.switcher = switcher;
        this.tabs = tabs;
        this.index = index;
        this.animation = animation;
    }

    @Override
    public void run() {
        int at = index < 0 ? switcher.getCount() : index;
        for (int i = 0; i < tabs.length; i++) {
            switcher.n(tabs[i], at + i, animation);
        }
    }
}
