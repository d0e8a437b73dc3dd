package app.player;

import android.net.Uri;

import app.extractor.Extractor;
import app.extractor.ExtractorsFactory;
import app.extractor.ExtractorsFactoryHelper;
import app.extractor.ts.PayloadReaderFactory;
import app.extractor.ts.TsExtractor;
import app.util.TimestampAdjuster;

import java.util.List;
import java.util.Map;

public final class TsExtractorFactory implements ExtractorsFactory {

    public static final TsExtractorFactory DEFAULT = new TsExtractorFactory(1);

    @Override
    public Extractor[] createExtractors() {
        // Each call builds a new TsExtractor with its own TimestampAdjuster starting at 0, so
        // extractors never share timestamp state.
        return new Extractor[] {
                new TsExtractor(
                        1,
                        new TimestampAdjuster(0L),
                        new PayloadReaderFactory(0),
                        112800
                )
        };
    }

    /**
     * The argument is ignored, so every instance behaves like DEFAULT.
     */
    public TsExtractorFactory(int i) {}

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, responseHeaders);
    }
}
