// Stand-in for the remote ad manager interface.
package ads.mediation;

import android.os.RemoteException;

public interface AdManager {
    void setAppOpenOrientation(AppOpenOrientationParcel orientation) throws RemoteException;

    void setAppOpenCallback(AppOpenCallbackParcel callback) throws RemoteException;

    void loadAd(AdRequest request) throws RemoteException;
}
