// Stand-in for the ad request: built from the builder's test device ids.
package ads.mediation;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    public final List<String> testDevices;

    public AdRequest(AdRequestBuilder builder) {
        testDevices = new ArrayList<>(builder.testDevices);
    }
}
