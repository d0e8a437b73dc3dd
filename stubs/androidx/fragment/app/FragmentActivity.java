// Stand-in for androidx.fragment.app.FragmentActivity: a platform Activity handing out one q_2 manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private q_2 manager;

    public q_2 u() {
        if (manager == null) {
            manager = new q_2(getFragmentManager());
        }
        return manager;
    }
}
