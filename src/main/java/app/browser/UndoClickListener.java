package app.browser;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

import de.mrapp.android.tabswitcher.AddTabAction;
import de.mrapp.android.tabswitcher.Tab;

/**
 * A listener, which reacts on click events on the "undo" button of a {@link Snackbar}.
 */
public class UndoClickListener implements View.OnClickListener {

    /**
     * The fragment, the listener belongs to.
     */
    public final BrowserFragment fragment;

    /**
     * The Snackbar which shows the undo button.
     */
    public final Snackbar snackbar;

    /**
     * An array, which stores the closed tabs.
     */
    public final Tab[] closedTabs;

    /**
     * The index of the first closed tab.
     */
    public final int tabIndex;

    /**
     * Creates a new listener, which reacts on click events on the "undo" button of a {@link
     * Snackbar}.
     *
     * @param fragment   The fragment, the listener belongs to, as an instance of the class
     *                   {@link BrowserFragment}. The fragment may not be null
     * @param snackbar   The snackbar, which shows the undo button, as an instance of the class
     *                   {@link Snackbar}. The Snackbar may not be null
     * @param closedTabs An array, which stores the closed tabs, as an instance of the type {@link
     *                   Tab} or an empty array, if no tabs have been closed. The array may
     *                   not be null
     * @param tabIndex   The index of the first closed tab
     */
    public UndoClickListener(@NonNull final BrowserFragment fragment,
                      @NonNull final Snackbar snackbar,
                      @NonNull final Tab[] closedTabs,
                      final int tabIndex) {
        this.fragment = fragment;
        this.snackbar = snackbar;
        this.closedTabs = closedTabs;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        snackbar.setAction(null,null);

        // When t() is true, the whole array is passed on together with tabIndex.
        if (fragment.tabSwitcher.isSwitcherShown()) {
            fragment.tabSwitcher.enqueuePendingAction(
                    new AddTabAction(fragment.tabSwitcher, closedTabs, tabIndex));
        } else if (closedTabs.length == 1) {
            fragment.tabSwitcher
                    .addTab(closedTabs[0], 0, fragment.createPeekAnimation());
        }
    }

}
