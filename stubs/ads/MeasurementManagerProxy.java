// Stand-in for the measurement manager's binder proxy: sends initialize with both binders.
package ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import ads.mediation.BinderProxyBase;

public final class MeasurementManagerProxy extends BinderProxyBase implements MeasurementManager {
    public MeasurementManagerProxy(IBinder remote) {
        super(remote, MeasurementManagerStub.DESCRIPTOR);
    }

    @Override
    public void initialize(IObjectWrapper context, MeasurementSdkBridge bridge) {
        Parcel data = newRequest();
        data.writeStrongBinder(context.asBinder());
        data.writeStrongBinder(bridge);
        sendRequest(1, data).recycle();
    }
}
