// Stand-in for the ad SDK's stored settings: the values AdsTask type 0 loads.
package com.google.android.gms.ads.internal.util;

import android.content.SharedPreferences;

import java.util.Set;

import org.json.JSONObject;

import ads.AppSettings;

public class StoredAdSettings {
    public final Object lock = new Object();
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps, contentUrlOptedOut, gadIdless, contentVerticalOptedOut, linkedDevice;
    public String contentUrlHashes, contentVerticalHashes, displayCutout, inspectorInfo, linkedAdUnit;
    public int versionCode, requestInSessionCount, appMeasurementNpa, sdAppMeasureNpa;
    public long appLastBackgroundTimeMs, firstAdRequestTimeMs, sdAppMeasureNpaTs;
    public Set<String> neverPoolSlots;
    public AppSettings appSettings = new AppSettings("", 0);
    public JSONObject nativeAdvancedSettings = new JSONObject();
    public boolean loaded;

    public void markLoaded() {
        loaded = true;
    }
}
