// Stand-in for the AdImage binder stub: a local binder, and asInterface for a received one.
package ads.mediation;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdImageStub extends BinderStubBase implements AdImage {
    public static final String DESCRIPTOR = "ads.mediation.AdImage";

    public AdImageStub() {
        super(DESCRIPTOR);
    }

    public static AdImage asInterface(IBinder binder) {
        IInterface local = local(binder, DESCRIPTOR);
        return binder == null || local instanceof AdImage ? (AdImage) local : () -> binder;
    }
}
