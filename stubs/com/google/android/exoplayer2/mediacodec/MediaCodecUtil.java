// Stand-in for the player library's codec util: codecs pattern, scoring, query errors.
package com.google.android.exoplayer2.mediacodec;

import java.util.regex.Pattern;

public final class MediaCodecUtil {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^([A-Za-z0-9-]+)(\\..+)?$");

    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }

    public static final class DecoderQueryException extends Exception {
        public DecoderQueryException(String message) {
            super(message);
        }
    }
}
