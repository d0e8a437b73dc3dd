// Stand-in for the tab switcher library's content adapter: keeps the saved state of each tab's view.
package ja;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final Map<fa.j_2, Bundle> savedStates = new HashMap<>();

    /** Clears the tab's saved state. */
    public void L(fa.j_2 tab) {
        savedStates.remove(tab);
    }
}
