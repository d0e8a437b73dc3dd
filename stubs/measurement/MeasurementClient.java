// Stand-in for the measurement client: keeps its app id and start parameters; measures nothing.
package measurement;

import android.content.Context;
import android.os.Bundle;

import measurementsdk.MeasurementSdk;

public final class MeasurementClient {
    public static volatile MeasurementClient instance;
    public final String appId;
    public final Bundle params;
    public final MeasurementSdk sdk = new MeasurementSdk();

    public MeasurementClient(Context context, String tag, String origin, String appId, Bundle params) {
        this.appId = appId;
        this.params = params;
    }
}
