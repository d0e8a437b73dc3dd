// Stand-in for the player library's log helper: errors to the platform log.
package com.google.android.exoplayer2.util;

public final class Log {
    /**
     * Passes straight to the platform log, without the library's log-level check.
     */
    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
