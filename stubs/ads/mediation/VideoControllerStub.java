// Stand-in for the VideoController binder stub: a local binder, and asInterface for a received one.
package ads.mediation;

import android.os.IBinder;
import android.os.IInterface;

public abstract class VideoControllerStub extends BinderStubBase implements VideoControllerApi {
    public static final String DESCRIPTOR = "ads.mediation.VideoControllerApi";

    public VideoControllerStub() {
        super(DESCRIPTOR);
    }

    public static VideoControllerApi asInterface(IBinder binder) {
        IInterface local = local(binder, DESCRIPTOR);
        return binder == null || local instanceof VideoControllerApi ? (VideoControllerApi) local : () -> binder;
    }
}
