// Stand-in for the wrapper parcel reader: reads a wrapper binder and recycles the reply.
package parcels;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import objects.ObjectWrapperHandle;
import remote.RemoteWrapper;

public final class WrapperParcels {
    public static ObjectWrapperHandle readWrapper(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(RemoteWrapper.DESCRIPTOR);
        return local instanceof ObjectWrapperHandle ? (ObjectWrapperHandle) local : () -> binder;
    }
}
