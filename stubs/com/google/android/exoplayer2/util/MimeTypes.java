// Stand-in for the player library's MIME helper: track types, MIME types of codecs.
package com.google.android.exoplayer2.util;

public final class MimeTypes {
    private static final String[] CODECS = {"avc1", "video/avc", "hev1", "video/hevc", "vp09", "video/x-vnd.on2.vp9",
            "av01", "video/av01", "mp4a", "audio/mp4a-latm", "ac-3", "audio/ac3", "ec-3", "audio/eac3", "opus", "audio/opus"};

    public static int getTrackType(String mimeType) {
        String type = mimeType == null ? "" : mimeType.split("/")[0];
        // Only the top-level type counts here, so application/ types such as subtitles give -1,
        // unlike the library.
        return type.equals("audio") ? 1 : type.equals("video") ? 2 : type.equals("text") ? 3 : -1;
    }

    public static String getVideoMimeType(String codecs) {
        return mimeTypeOfKind(codecs, 2);
    }

    public static String getAudioMimeType(String codecs) {
        return mimeTypeOfKind(codecs, 1);
    }

    private static String mimeTypeOfKind(String codecs, int trackType) {
        for (String codec : codecs == null ? new String[0] : codecs.split(",")) {
            for (int i = 0; i < CODECS.length; i += 2) {
                if (codec.trim().startsWith(CODECS[i]) && getTrackType(CODECS[i + 1]) == trackType) {
                    return CODECS[i + 1];
                }
            }
        }
        return null;
    }
}
