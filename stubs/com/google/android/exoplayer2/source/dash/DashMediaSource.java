// Stand-in for the player library's DASH source: G() starts a manifest load.
package com.google.android.exoplayer2.source.dash;

public class DashMediaSource {
    public static int V;

    public boolean manifestLoading;

    public void G() {
        manifestLoading = true;
    }
}
