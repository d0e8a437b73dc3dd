// Stand-in for the remote measurement manager interface.
package ads;

import android.os.IInterface;
import android.os.RemoteException;

import objects.ObjectWrapperHandle;

public interface MeasurementManager extends IInterface {
    void initialize(ObjectWrapperHandle context, MeasurementSdkBridge bridge) throws RemoteException;
}
