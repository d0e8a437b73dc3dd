// Stand-in for the player library's factory default: the uri form uses the plain one.
package app.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class ExtractorsFactoryHelper {
    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }
}
