// Stand-in for the ad request: built from the builder's test device ids.
package ads.mediation;

import java.util.ArrayList;
import java.util.List;

public final class ok {
    public final List<String> d;

    public ok(nk builder) {
        d = new ArrayList<>(builder.d);
    }
}
