// Stand-in for the ad request mapper: the request goes to the ad manager as it is.
package ads.mediation;

import android.content.Context;

public final class ph {
    public static final ph a = new ph();

    public ok a(Context context, ok request) {
        return request;
    }
}
