// Stand-in for the tab switcher library's toggle action: shows or hides the switcher when run.
package de.mrapp.android.tabswitcher;

public class TabSwitcherAction implements Runnable {
    private final TabSwitcher switcher;

    public TabSwitcherAction(TabSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void run() {
        switcher.toggleSwitcher();
    }
}
