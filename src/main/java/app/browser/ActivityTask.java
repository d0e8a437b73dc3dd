package app.browser;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * A task, which belongs to a {@link BrowserFragment}.
 */
public class ActivityTask extends app.billing.BillingHelper {

    /**
     * The fragment, the task belongs to.
     */
    @NonNull
    public final BrowserFragment fragment;

    /**
     * Creates a new task, which belongs to a {@link BrowserFragment}.
     *
     * @param fragment The fragment, the task belongs to, as an instance of the class {@link
     *                 BrowserFragment}. The fragment may not be null
     * @param activity The activity, which should execute the task, as an instance of the class
     *                 {@link Activity}. The activity may not be null
     * @param text     The text, which is passed to the task
     */
    public ActivityTask(@NonNull final BrowserFragment fragment,
                        @NonNull final Activity activity,
                        final String text) {
        // The activity and text go to the superclass unchanged. This class only adds the fragment
        // reference, which it keeps for the life of the task.
        super(activity, text);
        this.fragment = fragment;
    }

}
