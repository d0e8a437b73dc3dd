// Stand-in for the player library's timestamp adjuster: its first sample time.
package com.google.android.exoplayer2.util;

public final class TimestampAdjuster {
    public final long firstSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
