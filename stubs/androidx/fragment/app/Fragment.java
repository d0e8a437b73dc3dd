// Stand-in for androidx.fragment.app.Fragment: a platform Fragment with the androidx members the code calls.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    /** The manager this fragment is added to, null when not added. */
    private FragmentManager mFragmentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFragmentManager = requireActivity().getSupportFragmentManager();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFragmentManager = null;
    }

    /**
     * Returns null when detached; androidx throws IllegalStateException instead.
     */
    public FragmentManager getParentFragmentManager() {
        return mFragmentManager;
    }

    public FragmentActivity requireActivity() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
