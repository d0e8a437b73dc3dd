/*
 * Marker interface for ad objects that Android can write to a Parcel.
 */
package ads.mediation;

import android.os.Parcelable;

public interface AdParcelable extends Parcelable {
}
