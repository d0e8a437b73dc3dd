// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd, the app-open ad: shown on an activity; its load callback gets the ad or an error.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public abstract void show(Activity activity);

    /**
     * Abstract here; the SDK gives both empty defaults.
     */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
