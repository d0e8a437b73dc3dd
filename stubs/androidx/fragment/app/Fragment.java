// Stand-in for androidx.fragment.app.Fragment: a platform Fragment under the obfuscated member names the code calls.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** The "super called" flag. */
    public boolean M;
    /** The manager this fragment is added to, null when not added. */
    public q_2 A;

    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return W(inflater, container, savedInstanceState);
    }

    public void X() {
        M = true;
    }

    public void Y() {
        M = true;
    }

    public void c0() {
        M = true;
    }

    public void d0() {
        M = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        A = g().u();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        A = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        d0();
    }

    @Override
    public void onPause() {
        super.onPause();
        c0();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Y();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        X();
    }

    public FragmentActivity g() {
        return (FragmentActivity) getActivity();
    }

    public FragmentActivity C0() {
        FragmentActivity activity = g();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context m() {
        return getContext();
    }

    public Resources K() {
        return getResources();
    }

    public String O(int resId) {
        return getString(resId);
    }

    public LayoutInflater D() {
        return getLayoutInflater();
    }

    public void B0(Intent intent) {
        startActivity(intent);
    }

    public void z0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }
}
