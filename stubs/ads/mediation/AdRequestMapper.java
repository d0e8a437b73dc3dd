// Stand-in for the ad request mapper: the request goes to the ad manager as it is.
package ads.mediation;

import android.content.Context;

public final class AdRequestMapper {
    public static final AdRequestMapper INSTANCE = new AdRequestMapper();

    public AdRequest map(Context context, AdRequest request) {
        return request;
    }
}
