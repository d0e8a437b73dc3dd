// Stand-in for the remote ad manager interface.
package ads.mediation;

import android.os.RemoteException;

public interface aj {
    void g2(wh orientation) throws RemoteException;

    void m0(sc callback) throws RemoteException;

    void f0(ok request) throws RemoteException;
}
