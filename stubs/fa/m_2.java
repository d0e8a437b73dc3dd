// Stand-in for the tab switcher library's add-all-tabs action: adds several tabs from an index.
package fa;

import de.mrapp.android.tabswitcher.TabSwitcher;
import tabs.AddTabAction;

public class m_2 extends AddTabAction {
    public m_2(TabSwitcher switcher, j_2[] tabs, int index) {
        super(switcher, tabs, index);
    }
}
