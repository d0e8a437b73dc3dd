// Stand-in for the remote native-ad image interface.
package ads.mediation;

import android.os.IInterface;

public interface AdImage extends IInterface {
}
