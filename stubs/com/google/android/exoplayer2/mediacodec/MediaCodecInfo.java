// Stand-in for the player library's codec info: one MIME type, listed codec names.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;
import java.util.regex.Matcher;

public final class MediaCodecInfo {
    public final String mimeType;
    public final String[] codecNames;

    public MediaCodecInfo(String mimeType, String... codecNames) {
        this.mimeType = mimeType;
        this.codecNames = codecNames;
    }

    /**
     * Unlike the library, it checks no profile, level or size, only the MIME type and codec names.
     */
    public boolean isFormatSupported(Format format) throws MediaCodecUtil.DecoderQueryException {
        Matcher matcher = MediaCodecUtil.CODEC_PATTERN.matcher(String.valueOf(format.codecs));
        if (!matcher.matches()) {
            throw new MediaCodecUtil.DecoderQueryException(format.codecs);
        }
        return mimeType.equals(format.sampleMimeType)
                && (format.codecs == null || Arrays.asList(codecNames).contains(matcher.group(1)));
    }
}
