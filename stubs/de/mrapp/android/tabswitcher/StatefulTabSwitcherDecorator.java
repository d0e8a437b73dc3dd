// Stand-in for the tab switcher library's stateful decorator: makes each tab's view and keeps a state per tab.
package de.mrapp.android.tabswitcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public abstract class StatefulTabSwitcherDecorator {
    private final Map<Tab, Object> states = new HashMap<>();
    private View currentView;

    public abstract View onInflateView(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onShowTab(Context context, TabSwitcher tabSwitcher, View view, Tab tab, int index,
            int viewType, Object state, Bundle savedInstanceState);

    public int getViewTypeCount() {
        return 1;
    }

    public int getViewType(Tab tab, int index) {
        return 0;
    }

    public Object onCreateState(Context context, TabSwitcher tabSwitcher, View view, Tab tab, int index,
            int viewType, Bundle savedInstanceState) {
        return null;
    }

    public void onClearState(Object state) {
    }

    public void onSaveInstanceState(View view, Tab tab, int index, int viewType, Object state, Bundle outState) {
    }

    /** Finds a view in the view of the tab shown last. */
    public View findViewById(int id) {
        return currentView.findViewById(id);
    }

    /** Clears the tab's state. */
    public void clearState(Tab tab) {
        if (states.containsKey(tab)) {
            onClearState(states.remove(tab));
        }
    }

    public void bindTab(Context context, TabSwitcher tabSwitcher, View view, Tab tab, int index, int viewType,
            Bundle savedInstanceState) {
        currentView = view;
        if (!states.containsKey(tab)) {
            states.put(tab, onCreateState(context, tabSwitcher, view, tab, index, viewType, savedInstanceState));
        }
        onShowTab(context, tabSwitcher, view, tab, index, viewType, states.get(tab), savedInstanceState);
    }

    public void saveTab(View view, Tab tab, int index, int viewType, Bundle outState) {
        onSaveInstanceState(view, tab, index, viewType, states.get(tab), outState);
    }
}
