// Stand-in for the ad manager creator: there is no ad service here, so it creates no manager.
package ads.mediation;

import android.content.Context;

public final class AdManagerCreator {
    public AdManagerCreator(ClientApi api, Context context, AdSizeParcel size, String adUnitId, AdapterCreator adapterCreator, int type) {}

    public Object create(Context context, boolean remote) {
        return null;
    }
}
