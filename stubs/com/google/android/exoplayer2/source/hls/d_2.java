// Stand-in for the player library's HLS stream wrapper: D() finishes preparing once J.
package com.google.android.exoplayer2.source.hls;

public class d_2 {
    public boolean J;
    public boolean prepared;

    public void D() {
        if (J) {
            prepared = true;
        }
    }
}
