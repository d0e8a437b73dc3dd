// Stand-in for the tab switcher library's Animation under a second name: the supertype of tabs.TabAnimation.
package app.tabs;

public abstract class TabAnimation {
}
