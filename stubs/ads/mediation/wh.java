// Stand-in for the ad orientation parcel.
package ads.mediation;

public final class wh {
    public final int orientation;

    public wh(int orientation) {
        this.orientation = orientation;
    }
}
