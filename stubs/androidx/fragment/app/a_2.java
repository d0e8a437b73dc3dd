// Stand-in for androidx.fragment.app.BackStackRecord: a platform FragmentTransaction under the obfuscated names.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class a_2 {
    private final FragmentTransaction t;

    public a_2(q_2 manager) {
        t = manager.fm.beginTransaction();
    }

    /** Adds the fragment (op 1, the only op the code uses); containerId 0 adds it without a view. */
    public void d(int containerId, Fragment fragment, String tag, int op) {
        t.add(containerId, fragment, tag);
    }

    public void e(Fragment fragment) {
        t.remove(fragment);
    }

    /** Commits; the transaction runs later on the main looper. */
    public void c() {
        t.commitAllowingStateLoss();
    }
}
