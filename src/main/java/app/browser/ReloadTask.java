package app.browser;

import android.app.Activity;

/**
 * A task, which reloads the statuses of a {@link StatusFragment}.
 */
public class ReloadTask extends app.tasks.UiThreadTask {
    public final StatusFragment owner;

    public ReloadTask(StatusFragment statusFragment, Activity activity) {
        super(activity);
        this.owner = statusFragment;
    }

    /**
     * Running the task reloads the owner's statuses.
     */
    @Override
    public void runOnUiThread() {
        owner.reloadStatuses();
    }

}
