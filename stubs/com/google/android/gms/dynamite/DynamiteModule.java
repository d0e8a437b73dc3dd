// Stand-in for the dynamic module loader: no module exists here, so load always fails.
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

public abstract class DynamiteModule {
    public static final Object PREFER_REMOTE = "prefer-remote";

    public static DynamiteModule load(Context context, Object versionPolicy, String moduleId) throws Exception {
        // Always throws; the real loader returns installed modules.
        throw new Exception("No module " + moduleId);
    }

    public abstract IBinder instantiate(String className);
}
