package ca;

import android.app.Activity;

/** A task bound to an activity: run() runs g() on that activity's UI thread. */
public abstract class e_2 {
    public final Activity activity;

    public e_2(Activity activity) {
        this.activity = activity;
    }

    public abstract void g();

    public void run() {
        activity.runOnUiThread(this::g);
    }
}
