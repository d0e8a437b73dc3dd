// Stand-in for androidx.fragment.app.FragmentManager: wraps the activity's platform FragmentManager.
package androidx.fragment.app;

import android.app.FragmentManager;

public class q_2 {
    final FragmentManager fm;

    public q_2(FragmentManager fm) {
        this.fm = fm;
    }

    public Fragment I(String tag) {
        return (Fragment) fm.findFragmentByTag(tag);
    }
}
