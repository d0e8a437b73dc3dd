// Stand-in for the player library's period info: id, start, end and duration.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public final class MediaPeriodInfo {
    public final MediaSource.MediaPeriodId id;
    public final long startPositionUs;
    public final long endPositionUs;
    public final long durationUs;

    public MediaPeriodInfo(MediaSource.MediaPeriodId id, long startPositionUs, long endPositionUs, long durationUs) {
        this.id = id;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
    }
}
