// Stand-in for the player library's codec util: codecs pattern, scoring, query errors.
package app.codec;

import java.util.regex.Pattern;

public final class CodecUtil {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^([A-Za-z0-9-]+)(\\..+)?$");

    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }

    public static final class QueryException extends Exception {
        public QueryException(String message) {
            super(message);
        }
    }
}
