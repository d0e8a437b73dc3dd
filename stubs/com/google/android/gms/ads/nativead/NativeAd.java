// Stand-in for the ads library's native ad: its loaded-ad listener type.
package com.google.android.gms.ads.nativead;

/**
 * Final here; the SDK's NativeAd is abstract.
 */
public final class NativeAd {
    public interface OnNativeAdLoadedListener {
    }
}
