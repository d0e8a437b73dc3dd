// Stand-in for the player library's log helper: errors to the platform log.
package app.util;

import android.util.Log;

public final class Log2 {
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
