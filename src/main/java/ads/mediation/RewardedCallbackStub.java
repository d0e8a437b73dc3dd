/*
 * Receives rewarded-ad Binder transactions and forwards them to the listener of the owning
 * RewardedCallbackHandler. Code 2 is a success, code 3 a failure with a message string, and code 4
 * a failure with an error parcel.
 */
package ads.mediation;

import android.os.Parcel;

public abstract class RewardedCallbackStub extends BinderStubBase implements RewardedCallback {
    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code == 2) {
                ((RewardedCallbackHandler) this).owner.listener.onSuccess();
            } else if (code == 3) {
                ((RewardedCallbackHandler) this).owner.listener.onFailure(0, data.readString());
            } else if (code == 4) {
                ((RewardedCallbackHandler) this).owner.listener.onFailureWithError(ParcelCodec.readParcelable(data, AdErrorParcel.CREATOR));
            } else {
                // Unknown codes return false, so the base class can handle them or reject them.
                return false;
            }
            // Tells the caller the call completed without an exception.
            reply.writeNoException();
            return true;
    }

    public RewardedCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
    }
}
