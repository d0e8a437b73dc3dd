// Stand-in for the ad manager creator: there is no ad service here, so it creates no manager.
package ads.mediation;

import android.content.Context;

public final class bi {
    public bi(di api, Context context, qh size, String adUnitId, qt adapterCreator, int type) {}

    public Object d(Context context, boolean remote) {
        return null;
    }
}
