// Stand-in for the player library's RTP loadable: its listener type.
package com.google.android.exoplayer2.source.rtsp;

public final class RtpDataLoadable {
    public interface EventListener {
    }
}
