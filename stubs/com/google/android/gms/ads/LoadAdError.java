// Stand-in for com.google.android.gms.ads.LoadAdError, the ad load error.
package com.google.android.gms.ads;

public class LoadAdError {
}
