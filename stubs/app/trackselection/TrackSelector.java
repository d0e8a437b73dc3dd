// Stand-in for the player library's track selector: one selection per renderer.
package app.trackselection;

import app.player.ExoPlaybackException;
import app.player.PlayerId;
import app.player.Renderer;
import app.source.MediaSource;
import app.source.TrackGroupArray;

public abstract class TrackSelector {
    public abstract TrackSelectorResult selectTracks(Renderer[] renderers, TrackGroupArray trackGroups,
            MediaSource.MediaPeriodId periodId, PlayerId playerId) throws ExoPlaybackException;
}
