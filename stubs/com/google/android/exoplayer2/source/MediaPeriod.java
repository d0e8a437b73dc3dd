// Stand-in for the player library's media period: track selection, buffered position.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public interface MediaPeriod {
    long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
            boolean[] streamResetFlags, long positionUs);

    long getBufferedPositionUs();
}
