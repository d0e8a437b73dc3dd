// Stand-in for the ad request builder: collects the test device ids.
package ads.mediation;

import java.util.ArrayList;
import java.util.List;

public final class nk {
    public final List<String> d = new ArrayList<>();
}
