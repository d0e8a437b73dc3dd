// Stand-in for the ad request builder: collects the test device ids.
package ads.mediation;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
