/*
 * Routes process lifecycle events to AppOpenManager, passing only ON_START on to its onStart. When
 * a MethodCallsLogger is given, bit 1 under the "onStart" key shows whether onStart has already
 * run for this dispatch.
 */
package com.ralledor.downloader.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all passes do nothing here; only the specific-event pass does work.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call so onStart is only dispatched once.
                Integer calls = logger.mCalledMethods.get("onStart");
                // Example: with no entry the mask is 0, so 1 is stored and onStart runs. A second
                // pass reads 1 and returns.
                int mask = calls != null ? calls : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                logger.mCalledMethods.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.owner.onStart();
        }
    }
}
