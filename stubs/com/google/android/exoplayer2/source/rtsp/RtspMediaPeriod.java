// Stand-in for the player library's RTSP period: its client and listener types.
package com.google.android.exoplayer2.source.rtsp;

public final class RtspMediaPeriod {
    public interface Listener {
    }

    public static final class InternalListener {
    }
}
