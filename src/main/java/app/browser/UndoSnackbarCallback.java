package app.browser;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.v1_2;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import de.mrapp.android.tabswitcher.TabSwitcher;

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
    public final fa.j_2[] closedTabs;

    /**
     * Creates a new callback, which performs an action, when a {@link Snackbar} has been
     * dismissed.
     *
     * @param fragment   The fragment, the callback belongs to, as an instance of the
     *                   class {@link BrowserFragment}. The fragment may not be null
     * @param closedTabs An array, which stores the closed tabs, as an instance of the type {@link
     *                   fa.j_2} or an empty array, if no tabs have been closed. The array may
     *                   not be null
     */
    public UndoSnackbarCallback(@NonNull final BrowserFragment fragment,
                                @NonNull final fa.j_2[] closedTabs) {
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
            for (fa.j_2 tab : closedTabs) {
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

                    v1_2.a(exception, "exception");
                    throw exception;
                }

                ja.i_2 state = tabSwitcher.l.j();

                // j() may return null. In that case only the tab state store is updated.
                if (state != null) {
                    state.L(tab);
                }

                fragment.tabDecorator.G(tab);
            }
        }
    }

}
