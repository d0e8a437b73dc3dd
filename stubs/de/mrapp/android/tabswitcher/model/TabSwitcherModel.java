// Stand-in for the tab switcher library's model: the switcher's settings, navigation icon and saved tab states.
package de.mrapp.android.tabswitcher.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.layout.ContentRecyclerAdapter;

public class TabSwitcherModel {
    /** Whether a removed tab's saved state is cleared at once. */
    public boolean clearSavedStates = true;
    public Object addTabButtonListener;
    public final List<Model.Listener> listeners = new ArrayList<>();
    public Drawable navigationIcon;
    public View.OnClickListener navigationIconListener;
    public final Collection<Object> previewListeners = new ArrayList<>();
    private final TabSwitcher switcher;
    private final ContentRecyclerAdapter contentAdapter = new ContentRecyclerAdapter();

    public TabSwitcherModel(TabSwitcher switcher) {
        this.switcher = switcher;
    }

    public Context getContext() {
        return switcher.getContext();
    }

    /** Puts the icon and its click listener on the switcher's toolbar. */
    public void notifyNavigationIconChanged(Drawable icon, View.OnClickListener listener) {
        Toolbar toolbar = switcher.getToolbars()[0];
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(listener);
    }

    /** The saved states of the tabs. */
    public ContentRecyclerAdapter getContentRecyclerAdapter() {
        return contentAdapter;
    }
}
