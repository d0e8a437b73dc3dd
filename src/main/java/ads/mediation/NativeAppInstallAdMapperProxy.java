/*
 * Client-side Binder proxy for a remote native app-install ad mapper. Each getter sends an empty
 * request with a fixed transaction code through the base class and reads one value from the reply.
 * Binder handles become typed interfaces through their stubs' asInterface, and bundles are read
 * with their CREATOR. Wrapped views and objects come back as IObjectWrapper. Calls made here block
 * until the remote side replies.
 */
package ads.mediation;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.WrapperParcels;

public final class NativeAppInstallAdMapperProxy extends BinderProxyBase {
    public NativeAppInstallAdMapperProxy(IBinder binder) {
        // The descriptor string must match the remote stub's interface token, or the service will
        // refuse the transactions.
        super(binder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    public final AdIcon getIcon() {
        // Code 19 fetches the icon; the reply is recycled only after the binder has been read from
        // it.
        Parcel reply = sendRequest(19, newRequest());
        AdIcon icon = AdIconStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return icon;
    }

    public final IObjectWrapper getWrappedAdChoices() {
        // Returns the ad choices view wrapped by the remote side, read straight from the code 20
        // reply.
        return WrapperParcels.readWrapper(sendRequest(20, newRequest()));
    }

    public final Bundle getExtras() {
        Parcel reply = sendRequest(15, newRequest());
        // Code 15 returns the extras bundle, decoded with Bundle.CREATOR before the reply is
        // released.
        Bundle bundle = ParcelCodec.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    public final IObjectWrapper getWrappedMediaView() {
        return WrapperParcels.readWrapper(sendRequest(21, newRequest()));
    }

    public final AdImage getHeadlineImage() {
        Parcel reply = sendRequest(5, newRequest());
        AdImage image = AdImageStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return image;
    }

    public final IObjectWrapper getWrappedObject() {
        return WrapperParcels.readWrapper(sendRequest(18, newRequest()));
    }

    public final VideoControllerApi getVideoController() {
        // Code 17 returns the video controller binder, which VideoControllerStub turns into a
        // local or proxy interface.
        Parcel reply = sendRequest(17, newRequest());
        VideoControllerApi controller = VideoControllerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return controller;
    }
}
