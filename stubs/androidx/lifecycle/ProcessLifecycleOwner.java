// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: ON_START when the first activity starts, ON_STOP when the last stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralledor.downloader.App;

/**
 * Only ON_START and ON_STOP are ever dispatched in this stub, unlike AndroidX, which also sends
 * ON_CREATE, ON_RESUME and ON_PAUSE.
 */
public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    private final Lifecycle mRegistry = new Lifecycle(this) {
        // Observers belong to the running App.
        @Override
        public void addObserver(LifecycleObserver observer) {
            bind(App.instance);
            super.addObserver(observer);
        }
    };
    private Application app;

    public static LifecycleOwner get() {
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    private int started;
    private boolean stopped = true;

    void bind(Application application) {
        if (application != app) {
            app = application;
            started = 0;
            stopped = true;
            mRegistry.adapters.clear();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    // After every onActivityStarted callback ran, so observers already know the started activity.
    @Override
    public void onActivityPostStarted(Activity activity) {
        if (++started == 1 && stopped) {
            stopped = false;
            mRegistry.dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // ON_STOP goes out at once here, unlike AndroidX, which waits 700 ms so that an activity
        // started in that time sends nothing.
        if (--started == 0 && !activity.isChangingConfigurations()) {
            stopped = true;
            mRegistry.dispatch(Lifecycle.Event.ON_STOP);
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
