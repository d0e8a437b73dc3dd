// Stand-in for the player library's RTSP source: a constructor argument.
package com.google.android.exoplayer2.source.rtsp;

public final class RtspMediaSource {
}
