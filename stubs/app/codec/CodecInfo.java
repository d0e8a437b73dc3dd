// Stand-in for the player library's codec info: one MIME type, listed codec names.
package app.codec;

import app.player.TrackFormat;

import java.util.Arrays;
import java.util.regex.Matcher;

public final class CodecInfo {
    public final String mimeType;
    public final String[] codecNames;

    public CodecInfo(String mimeType, String... codecNames) {
        this.mimeType = mimeType;
        this.codecNames = codecNames;
    }

    public boolean isFormatSupported(TrackFormat format) throws CodecUtil.QueryException {
        Matcher matcher = CodecUtil.CODEC_PATTERN.matcher(String.valueOf(format.codecs));
        if (!matcher.matches()) {
            throw new CodecUtil.QueryException(format.codecs);
        }
        return mimeType.equals(format.sampleMimeType)
                && (format.codecs == null || Arrays.asList(codecNames).contains(matcher.group(1)));
    }
}
