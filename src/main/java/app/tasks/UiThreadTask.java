/*
 * Binds a task to an activity: callers invoke run(), which queues the subclass's runOnUiThread()
 * body on that activity's UI thread.
 */
package app.tasks;

import android.app.Activity;

/** A task bound to an activity: run() runs runOnUiThread() on that activity's UI thread. */
public abstract class UiThreadTask {
    public final Activity activity;

    public UiThreadTask(Activity activity) {
        this.activity = activity;
    }

    public abstract void runOnUiThread();

    public void run() {
        activity.runOnUiThread(this::runOnUiThread);
    }
}
