/*
 * Reports a load error to a local listener first, then, when one is set, to a remote listener. The
 * remote listener gets the full error parcel and then the error code alone. Each remote call is
 * wrapped separately, so a RemoteException is logged and does not stop the next call.
 */
package ads.mediation;

import android.os.RemoteException;

public final class RemoteCallbackForwarder implements AdFailureListener {
    public final AdLoadListener listener;
    public final RemoteAdListener remoteCallback;

    public RemoteCallbackForwarder(AdLoadListener listener, RemoteAdListener remoteCallback) {
        this.listener = listener;
        this.remoteCallback = remoteCallback;
    }

    @Override
    public final void dispatch(AdErrorParcel error) {
        AdLoadListener listener = this.listener;
        RemoteAdListener remoteCallback = this.remoteCallback;
        listener.dispatch(error);
        // A null remote callback means only the local listener is told about the error.
        if (remoteCallback != null) {
            try {
                remoteCallback.onAdFailedWithError(error);
            } catch (RemoteException e) {
                logging.AdsLog.logError("#007 Could not call remote method.", e);
            }
        }
        // A separate try block lets the code-only callback still run after the first remote call
        // fails.
        if (remoteCallback != null) {
            try {
                remoteCallback.onAdFailedWithCode(error.code);
            } catch (RemoteException e2) {
                logging.AdsLog.logError("#007 Could not call remote method.", e2);
            }
        }
    }
}
