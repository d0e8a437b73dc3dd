// Stand-in for the player library's TS extractor: keeps its timestamp adjuster.
package app.extractor.ts;

import app.extractor.Extractor;
import app.util.TimestampAdjuster;

public final class TsExtractor implements Extractor {
    public final TimestampAdjuster timestampAdjuster;

    public TsExtractor(int mode, TimestampAdjuster timestampAdjuster, PayloadReaderFactory readerFactory, int searchBytes) {
        this.timestampAdjuster = timestampAdjuster;
    }
}
