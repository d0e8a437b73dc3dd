// Stand-in for the AdIcon binder stub: a local binder, and asInterface for a received one.
package ads.mediation;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdIconStub extends BinderStubBase implements AdIcon {
    public static final String DESCRIPTOR = "ads.mediation.AdIcon";

    public AdIconStub() {
        super(DESCRIPTOR);
    }

    public static AdIcon asInterface(IBinder binder) {
        IInterface local = local(binder, DESCRIPTOR);
        return binder == null || local instanceof AdIcon ? (AdIcon) local : () -> binder;
    }
}
