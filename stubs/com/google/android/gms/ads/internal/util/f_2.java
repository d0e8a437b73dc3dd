// Stand-in for the ad SDK's stored settings: the values AdsTask type 0 loads.
package com.google.android.gms.ads.internal.util;

import android.content.SharedPreferences;

import java.util.Set;

import org.json.JSONObject;

import ads.AppSettings;

public class f_2 {
    public final Object a = new Object();
    public SharedPreferences f;
    public SharedPreferences.Editor g;
    public boolean h, s, k, t, w;
    public String i, j, u, v, x;
    public int p, o, y, z;
    public long m, n, A;
    public Set<String> q;
    public AppSettings l = new AppSettings("", 0);
    public JSONObject r = new JSONObject();
    public boolean loaded;

    public void o() {
        loaded = true;
    }
}
