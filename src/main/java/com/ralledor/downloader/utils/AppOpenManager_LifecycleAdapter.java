package com.ralledor.downloader.utils;

import androidx.lifecycle.b_2;
import androidx.lifecycle.c_2;

import z0.e_2;
import z0.i_2;

public class AppOpenManager_LifecycleAdapter implements b_2 {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(e_2 source, c_2.b_2 event, boolean onAny, i_2 logger) {
        boolean hasLogger = logger != null;
        // Catch-all calls are ignored; only ON_START reaches the owner.
        if (onAny) {
            return;
        }
        if (event == c_2.b_2.ON_START) {
            if (hasLogger) {
                // Records the call so onStart is only dispatched once.
                Integer calls = logger.a.get("onStart");
                int mask = calls != null ? calls : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.owner.onStart();
        }
    }
}
