// Stand-in for the SDK's rewarded-ad callback binder interface.
package ads.mediation;

import android.os.IInterface;

public interface RewardedCallback extends IInterface {
}
