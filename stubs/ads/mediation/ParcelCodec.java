// Stand-in for the SDK's parcel reader: a presence flag, then the parcelable or null.
package ads.mediation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
