// Stand-in for the remote native-ad video controller interface.
package ads.mediation;

import android.os.IInterface;

public interface VideoControllerApi extends IInterface {
}
