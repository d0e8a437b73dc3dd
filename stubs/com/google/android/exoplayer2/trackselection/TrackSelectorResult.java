// Stand-in for the player library's selector result: enabled flag and selection per renderer.
package com.google.android.exoplayer2.trackselection;

import java.util.Objects;

public final class TrackSelectorResult {
    public final int length;
    public final boolean[] rendererEnabled;
    public final ExoTrackSelection[] selections;

    public TrackSelectorResult(boolean[] rendererEnabled, ExoTrackSelection[] selections) {
        this.length = rendererEnabled.length;
        this.rendererEnabled = rendererEnabled;
        this.selections = selections;
    }

    public boolean isRendererEnabled(int index) {
        return rendererEnabled[index];
    }

    /**
     * Compares enabled flags where the library compares renderer configurations.
     */
    public boolean isEquivalent(TrackSelectorResult other, int index) {
        return other != null && rendererEnabled[index] == other.rendererEnabled[index]
                && Objects.equals(selections[index], other.selections[index]);
    }
}
