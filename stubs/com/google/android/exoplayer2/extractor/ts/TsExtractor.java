// Stand-in for the player library's TS extractor: keeps its timestamp adjuster.
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class TsExtractor implements Extractor {
    public final TimestampAdjuster timestampAdjuster;

    /**
     * Ignores mode, readerFactory and searchBytes, unlike the library.
     */
    public TsExtractor(int mode, TimestampAdjuster timestampAdjuster, DefaultTsPayloadReaderFactory readerFactory, int searchBytes) {
        this.timestampAdjuster = timestampAdjuster;
    }
}
