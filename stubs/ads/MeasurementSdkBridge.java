// Stand-in for the measurement SDK bridge: a local binder handing the SDK to the remote manager.
package ads;

import ads.mediation.BinderStubBase;
import measurementsdk.MeasurementSdk;

public final class MeasurementSdkBridge extends BinderStubBase {
    public final MeasurementSdk sdk;

    public MeasurementSdkBridge(MeasurementSdk sdk) {
        super("ads.MeasurementSdkBridge");
        this.sdk = sdk;
    }
}
