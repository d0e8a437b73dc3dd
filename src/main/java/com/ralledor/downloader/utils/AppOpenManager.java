/*
 * Loads and shows app-open ads when the whole process comes to the foreground. The constructor
 * registers the manager for per-activity callbacks, which track currentActivity, and with
 * ProcessLifecycleOwner, whose start event reaches onStart. loadAd starts a request whose callback
 * stores the result in appOpenAd. onStart then shows that ad on currentActivity, or asks for a new
 * one if none is held. isShowingAd is static, so every instance shares it.
 */
package com.ralledor.downloader.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;
import com.ralledor.downloader.App;

import java.util.Objects;

import logging.AdsLog;

import app.player.TaskRunnable;

import ads.mediation.AdManager;
import ads.mediation.AdManagerCreator;
import ads.mediation.AdRequest;
import ads.mediation.AdRequestBuilder;
import ads.mediation.AdRequestMapper;
import ads.mediation.AdSizeParcel;
import ads.mediation.AdapterCreator;
import ads.mediation.AppOpenCallbackParcel;
import ads.mediation.AppOpenOrientationParcel;
import ads.mediation.ClientApi;
import ads.mediation.ClientApiRegistry;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final App app;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public static boolean isShowingAd = false;
    /**
     * Holds the last started or resumed activity. It becomes null when any activity is destroyed,
     * even one that is not current.
     */
    public Activity currentActivity;


    public AppOpenManager(App app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Returns early while an ad that has not been shown is still held.
        if (appOpenAd != null) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        };

        // Builds the ad request and loads an app-open ad through the ads SDK internals.
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        AdRequest request = new AdRequest(requestBuilder);
        App context = this.app;
        AppOpenAd.AppOpenAdLoadCallback callback = this.loadCallback;
        // Throws at once if the application context is missing, before any ad objects are built.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        AdapterCreator adapterCreator = new AdapterCreator();
        AdRequestMapper requestFactory = AdRequestMapper.INSTANCE;
        try {
            AdSizeParcel adSize = AdSizeParcel.defaultSize();
            ClientApi clientApi = ClientApiRegistry.INSTANCE.clientApi;
            Objects.requireNonNull(clientApi);
            // The manager is created with the default ad size through the registered client API. A
            // null manager skips the load without any error.
            AdManager adManager = (AdManager) new AdManagerCreator(clientApi, context, adSize, "YOUR_AD_UNIT_ID", adapterCreator, 1).create(context, false);
            AppOpenOrientationParcel orientation = new AppOpenOrientationParcel(1);
            if (adManager != null) {
                adManager.setAppOpenOrientation(orientation);
                adManager.setAppOpenCallback(new AppOpenCallbackParcel(callback, "YOUR_AD_UNIT_ID"));
                adManager.loadAd(requestFactory.map(context, request));
            }
        } catch (RemoteException e) {
            // Remote failures are only logged. appOpenAd stays null, so a later onStart retries.
            AdsLog.logError("#007 Could not call remote method.", e);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // An ad is shown only when none is on screen and one is loaded. Otherwise a new load
        // starts.
        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");
            // When App.a() returns true, the held ad is kept and not shown.
            if (!App.a()) {
                appOpenAd.show(currentActivity);
                // An app-open ad shows once: it is dropped, so the next start loads another.
                appOpenAd = null;
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            Log.e("Activity title", currentActivity.getLocalClassName());

            loadAd();
            // On the splash screen, a TaskRunnable for this manager is posted to run 500 ms later
            // on the current thread's looper.
            if (currentActivity != null && currentActivity.getLocalClassName().contains("SplashActivity")) {
                Log.d("AppOpenManager", "splash");
                new Handler().postDelayed(new TaskRunnable(this), 500);
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed activities both overwrite currentActivity, so it follows the
        // foreground screen.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

}
