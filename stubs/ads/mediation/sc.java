// Stand-in for the app-open ad callback parcel: the load callback for an ad unit.
package ads.mediation;

import s6.a_2;

public final class sc {
    public final a_2.a_3 callback;
    public final String adUnitId;

    public sc(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
