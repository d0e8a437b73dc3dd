package app.browser;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.layout.ContentRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * A callback, which performs an action, when a {@link Snackbar} has been dismissed.
 */
public class UndoSnackbarCallback extends BaseTransientBottomBar.BaseCallback {

    /**
     * The fragment, the callback belongs to.
     */
    public final BrowserFragment fragment;

    /**
     * An array, which stores the closed tabs.
     */
    public final Tab[] closedTabs;

    /**
     * Creates a new callback, which performs an action, when a {@link Snackbar} has been
     * dismissed.
     *
     * @param fragment   The fragment, the callback belongs to, as an instance of the
     *                   class {@link BrowserFragment}. The fragment may not be null
     * @param closedTabs An array, which stores the closed tabs, as an instance of the type {@link
     *                   Tab} or an empty array, if no tabs have been closed. The array may
     *                   not be null
     */
    public UndoSnackbarCallback(@NonNull final BrowserFragment fragment,
                                @NonNull final Tab[] closedTabs) {
        this.fragment = fragment;
        this.closedTabs = closedTabs;
    }

    /**
     * Event 1 leaves the tabs untouched. Any other dismissal hands each closed tab to the current
     * state and to the tab state store.
     */
    @Override
    public void onDismissed(final Object bar,
                           final int event) {
        // Event 1 means that the snackbar's action has been used to restore the tabs
        if (event != 1) {
            for (Tab tab : closedTabs) {
                TabSwitcher tabSwitcher = fragment.tabSwitcher;

                // A null entry aborts the loop. Tabs earlier in the array have already been
                // handled, and later ones are skipped.
                if (tab == null) {
                    RuntimeException exception;

                    // If the IllegalArgumentException cannot be created reflectively, a plain
                    // RuntimeException with the same message is thrown instead.
                    try {
                        exception = (RuntimeException) IllegalArgumentException.class
                                .getConstructor(String.class)
                                .newInstance("The tab may not be null");
                    } catch (Exception e) {
                        exception = new RuntimeException("The tab may not be null");
                    }

                    Intrinsics.checkNotNullExpressionValue(exception, "exception");
                    throw exception;
                }

                ContentRecyclerAdapter state = tabSwitcher.model.getContentRecyclerAdapter();

                // j() may return null. In that case only the tab state store is updated.
                if (state != null) {
                    state.clearSavedState(tab);
                }

                fragment.tabDecorator.clearState(tab);
            }
        }
    }

}
