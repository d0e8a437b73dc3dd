// Stand-in for the tab switcher library's Tab under a second name: the supertype of tabs.TabItem.
package app.tabs;

public abstract class BrowserTab extends fa.j_2 {
}
