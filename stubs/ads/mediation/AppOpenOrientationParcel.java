// Stand-in for the ad orientation parcel.
package ads.mediation;

public final class AppOpenOrientationParcel {
    public final int orientation;

    public AppOpenOrientationParcel(int orientation) {
        this.orientation = orientation;
    }
}
