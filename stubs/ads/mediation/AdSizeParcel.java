// Stand-in for the ad size parcel: the size an ad manager is created for.
package ads.mediation;

public final class AdSizeParcel {
    public static AdSizeParcel defaultSize() {
        return new AdSizeParcel();
    }
}
