// Stand-in for the player library's media period: track selection, buffered position.
package app.source;

import app.trackselection.ExoTrackSelection;

public interface MediaPeriod {
    long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
            boolean[] streamResetFlags, long positionUs);

    long getBufferedPositionUs();
}
