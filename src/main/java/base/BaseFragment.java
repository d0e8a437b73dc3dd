/*
 * Fragment base whose two helpers return the host activity cast to MainActivity; both return the
 * same value.
 */
package base;

import androidx.fragment.app.Fragment;

import com.ralledor.downloader.activities.MainActivity;

/**
 * Base of the app's screens: a fragment that reaches its host MainActivity.
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity, or null when the fragment is detached. */
    public MainActivity getMainActivity() {
        // A null activity passes through the cast unchanged. A host of any other activity type
        // throws ClassCastException.
        return (MainActivity) getActivity();
    }

    public MainActivity getHostActivity() {
        return getMainActivity();
    }
}
