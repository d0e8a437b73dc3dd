// Stand-in for the player library's track name provider: names a format.
package app.ui.track;

import app.player.TrackFormat;

public interface TrackNameProvider {
    String getTrackName(TrackFormat format);
}
