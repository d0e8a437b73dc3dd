// Stand-in for the ad SDK's flags that AdsTask reads; no remote configuration here.
package ads;

import android.content.Context;

public final class Flags {
    public static final Flag<Boolean> sendMetadataEvents = new Flag<>(false);
    public static final Flag<Boolean> measurementEnabled = new Flag<>(false);
    public static final Flag<Boolean> denyStorage = new Flag<>(false);

    public static void initialize(Context context) {}
}
