// Stand-in for the Rx Android main-thread scheduler: posts the work to the main looper.
package rxandroid;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadScheduler {
    public static Executor get() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
