// Stand-in for the player library's util: the platform SDK level.
package app.util;

import android.os.Build;

public final class SystemInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
}
