// Stand-in for the player library's assertions: state check, post to the main thread.
package com.google.android.exoplayer2.util;

import android.os.Handler;
import android.os.Looper;

public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
