// Stand-in for the player library's track selector: one selection per renderer.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class TrackSelector {
    public abstract TrackSelectorResult selectTracks(Renderer[] renderers, TrackGroupArray trackGroups,
            MediaSource.MediaPeriodId periodId, PlayerId playerId) throws ExoPlaybackException;
}
