// Stand-in for the tab switcher library's model: the switcher's settings, navigation icon and saved tab states.
package tabmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class SwitcherModel {
    /** Whether a removed tab's saved state is cleared at once. */
    public boolean clearSavedStates = true;
    public Object addTabButtonListener;
    public final List<AbstractModel.Listener> listeners = new ArrayList<>();
    public Drawable navigationIcon;
    public View.OnClickListener navigationIconListener;
    public final Collection<Object> previewListeners = new ArrayList<>();
    private final TabSwitcher switcher;
    private final ja.i_2 contentAdapter = new ja.i_2();

    public SwitcherModel(TabSwitcher switcher) {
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
    public ja.i_2 j() {
        return contentAdapter;
    }
}
