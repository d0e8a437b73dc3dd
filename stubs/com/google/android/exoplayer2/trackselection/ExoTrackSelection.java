// Stand-in for the player library's track selection: enable, disable, speed.
package com.google.android.exoplayer2.trackselection;

public interface ExoTrackSelection {
    void enable();

    void disable();

    void onPlaybackSpeed(float playbackSpeed);
}
