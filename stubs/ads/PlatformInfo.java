// Stand-in for the ad SDK's platform info: the running SDK level.
package ads;

import android.os.Build;

public final class PlatformInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
