package utils;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import ads.mediation.aj;
import ads.mediation.bi;
import ads.mediation.fi;
import ads.mediation.nk;
import ads.mediation.ok;
import ads.mediation.ph;
import ads.mediation.qh;
import ads.mediation.qt;
import logging.AdsLog;

// Banner slots of the download tabs.
public final class AdLoader {
    // Called on every onCreateView, so the slot is cleared first. The ad client gives no ad manager here, so
    // the request goes nowhere and the slot stays empty.
    public static void load(Context context, ViewGroup container, String adUnitId) {
        container.removeAllViews();
        aj adManager = (aj) new bi(fi.f.b, context, qh.d(), adUnitId, new qt(), 1).d(context, false);
        if (adManager != null) {
            try {
                adManager.f0(ph.a.a(context, new ok(new nk())));
            } catch (RemoteException e) {
                AdsLog.logError("#007 Could not call remote method.", e);
            }
        }
    }
}
