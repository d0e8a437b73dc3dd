// Stand-in for the SDK's remote ad listener: the two failure calls sent across the binder.
package ads.mediation;

import android.os.RemoteException;

public interface RemoteAdListener {
    void onAdFailedWithError(AdErrorParcel error) throws RemoteException;

    void onAdFailedWithCode(int code) throws RemoteException;
}
