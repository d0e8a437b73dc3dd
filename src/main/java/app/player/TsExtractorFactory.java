/*
 * Supplies extractors for transport stream input. Every call to the no-argument createExtractors
 * builds a new TsExtractor with its own timestamp adjuster and payload reader factory, so no
 * extractor state is shared between calls. DEFAULT is the shared instance, and the URI overload
 * defers to the interface's default behaviour.
 */
package app.player;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.List;
import java.util.Map;

public final class TsExtractorFactory implements ExtractorsFactory {

    public static final TsExtractorFactory DEFAULT = new TsExtractorFactory(1);

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[] {
                new TsExtractor(
                        1,
                        new TimestampAdjuster(0L),
                        new DefaultTsPayloadReaderFactory(0),
                        112800
                )
        };
    }

    public TsExtractorFactory(int i) {}

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // The URI and response headers go to the interface default, which does not use this
        // class's no-argument method unless that default calls it.
        return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
    }
}
