// Stand-in for the process lifecycle owner: ON_START when the first activity starts, ON_STOP when the last stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralledor.downloader.App;

import z0.d_2;
import z0.e_2;

public class g_2 implements e_2, Application.ActivityLifecycleCallbacks {
    public static final g_2 q = new g_2();
    public final c_2 n = new c_2(this) {
        // Observers belong to the running App.
        @Override
        public void a(d_2 observer) {
            bind(App.instance);
            super.a(observer);
        }
    };
    private Application app;
    private int started;
    private boolean stopped = true;

    void bind(Application application) {
        if (application != app) {
            app = application;
            started = 0;
            stopped = true;
            n.adapters.clear();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    // After every onActivityStarted callback ran, so observers already know the started activity.
    @Override
    public void onActivityPostStarted(Activity activity) {
        if (++started == 1 && stopped) {
            stopped = false;
            n.dispatch(c_2.b_2.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0 && !activity.isChangingConfigurations()) {
            stopped = true;
            n.dispatch(c_2.b_2.ON_STOP);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
