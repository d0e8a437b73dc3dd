// Stand-in for the player library's WAV seek map: the duration of the data range.
package com.google.android.exoplayer2.extractor.wav;

import com.google.android.exoplayer2.util.Util;

public final class WavSeekMap {
    public final long durationUs;

    public WavSeekMap(WavHeader header, int framesPerBlock, long dataStartPosition, long dataEndPosition) {
        long blocks = (dataEndPosition - dataStartPosition) / header.blockSize;
        durationUs = Util.scaleLargeTimestamp(blocks * framesPerBlock, 1000000, header.frameRate);
    }
}
