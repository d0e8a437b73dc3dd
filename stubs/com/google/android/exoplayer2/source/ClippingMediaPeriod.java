// Stand-in for the player library's clipping period: delegates, clips positions to [start, end].
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public final class ClippingMediaPeriod implements MediaPeriod {
    public final MediaPeriod mediaPeriod;
    public final long startUs;
    public final long endUs;

    public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean enableInitialDiscontinuity, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetain, SampleStream[] streams, boolean[] reset, long positionUs) {
        return Math.max(startUs, Math.min(endUs, mediaPeriod.selectTracks(selections, mayRetain, streams, reset, positionUs)));
    }

    @Override
    public long getBufferedPositionUs() {
        long position = mediaPeriod.getBufferedPositionUs();
        // An endUs of Long.MIN_VALUE makes every position end here; the library treats it as
        // unbounded.
        return position == Long.MIN_VALUE || position >= endUs ? Long.MIN_VALUE : position;
    }
}
