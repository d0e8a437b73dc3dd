// Stand-in for the remote measurement manager interface.
package ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MeasurementManager extends IInterface {
    void initialize(IObjectWrapper context, MeasurementSdkBridge bridge) throws RemoteException;
}
