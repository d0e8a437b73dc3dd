// Stand-in for the app-open ad callback parcel: the load callback for an ad unit.
package ads.mediation;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenCallbackParcel {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public AppOpenCallbackParcel(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
