// Stand-in for the remote native-ad icon interface.
package ads.mediation;

import android.os.IInterface;

public interface AdIcon extends IInterface {
}
