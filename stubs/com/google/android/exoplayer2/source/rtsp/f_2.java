// Stand-in for the player library's RTSP period: its client and listener types.
package com.google.android.exoplayer2.source.rtsp;

public final class f_2 {
    public interface c_2 {
    }

    public static final class d_2 {
    }
}
