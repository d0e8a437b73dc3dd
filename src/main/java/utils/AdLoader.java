/*
 * Clears a container, then asks the ad mediation layer for a default-size ad manager for the given
 * unit. If a manager comes back, it is sent a request built from an empty builder and mapped with
 * the context.
 */
package utils;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import ads.mediation.AdManager;
import ads.mediation.AdManagerCreator;
import ads.mediation.AdRequest;
import ads.mediation.AdRequestBuilder;
import ads.mediation.AdRequestMapper;
import ads.mediation.AdSizeParcel;
import ads.mediation.AdapterCreator;
import ads.mediation.ClientApiRegistry;
import logging.AdsLog;

// Banner slots of the download tabs.
public final class AdLoader {
    // Called on every onCreateView, so the slot is cleared first. The ad client gives no ad manager here, so
    // the request goes nowhere and the slot stays empty.
    public static void load(Context context, ViewGroup container, String adUnitId) {
        container.removeAllViews();
        AdManager adManager = (AdManager) new AdManagerCreator(ClientApiRegistry.INSTANCE.clientApi, context, AdSizeParcel.defaultSize(), adUnitId, new AdapterCreator(), 1).create(context, false);
        if (adManager != null) {
            try {
                // The request is mapped with the same context that created the manager before
                // loadAd receives it.
                adManager.loadAd(AdRequestMapper.INSTANCE.map(context, new AdRequest(new AdRequestBuilder())));
            } catch (RemoteException e) {
                // A failed remote call is only logged under the shared message, so the container
                // stays cleared and nothing is thrown to the caller.
                AdsLog.logError("#007 Could not call remote method.", e);
            }
        }
    }
}
