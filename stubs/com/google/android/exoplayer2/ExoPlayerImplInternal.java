// Stand-in for the player library's internal player: its listener type.
package com.google.android.exoplayer2;

public final class ExoPlayerImplInternal {
    public interface PlaybackInfoListener {
    }
}
