// Stand-in for androidx.fragment.app.BackStackRecord: a platform FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class BackStackRecord {
    private final FragmentTransaction t;

    public BackStackRecord(FragmentManager manager) {
        t = manager.fm.beginTransaction();
    }

    /** Adds the fragment; containerId 0 adds it without a view. */
    public void add(int containerId, Fragment fragment, String tag) {
        t.add(containerId, fragment, tag);
    }

    public void remove(Fragment fragment) {
        t.remove(fragment);
    }

    /** Commits; the transaction runs later on the main looper. */
    public void commit() {
        // Unlike androidx commit, this never throws after state is saved.
        t.commitAllowingStateLoss();
    }
}
