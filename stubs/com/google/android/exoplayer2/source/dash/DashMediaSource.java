// Stand-in for the player library's DASH source: startLoadingManifest() starts a manifest load.
package com.google.android.exoplayer2.source.dash;

public class DashMediaSource {
    public boolean manifestLoading;

    /**
     * Only sets the flag; no manifest is fetched, unlike the library.
     */
    public void startLoadingManifest() {
        manifestLoading = true;
    }
}
