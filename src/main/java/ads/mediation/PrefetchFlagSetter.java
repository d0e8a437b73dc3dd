/*
 * Marks an ad request's params Bundle as an SDK prefetch by setting "sdk_prefetch" to true.
 */
package ads.mediation;

import android.os.Bundle;

public final class PrefetchFlagSetter implements ParamsApplier {
    public static final ParamsApplier instance = new PrefetchFlagSetter();

    @Override
    public final void apply(Object obj) {
        ((Bundle) obj).putBoolean("sdk_prefetch", true);
    }
}
