// Stand-in for the player library's Format and its builder: the fields the app reads, ints -1 when unset.
package com.google.android.exoplayer2;

public class Format {
    public String sampleMimeType;
    public String containerMimeType;
    public String codecs;
    public String language;
    public String label;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1f;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int roleFlags;
    public int bitrate = -1;
    public int maxInputSize = -1;
    public int encoding = -1;

    public Format() {
    }

    /**
     * Copies only the audio fields; ExoPlayer's builder also sets width, height, codecs, language
     * and the rest.
     */
    public Format(Builder builder) {
        sampleMimeType = builder.mimeType;
        bitrate = builder.peakBitrate != -1 ? builder.peakBitrate : builder.averageBitrate;
        maxInputSize = builder.maxInputSize;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        encoding = builder.encoding;
    }

    /** The audio fields a format is built from. */
    public static class Builder {
        public String mimeType;
        public int averageBitrate = -1;
        public int peakBitrate = -1;
        public int maxInputSize = -1;
        public int channelCount = -1;
        public int sampleRate = -1;
        public int encoding = -1;
    }
}
