// Stand-in for the player library's WAV header: its format fields.
package com.google.android.exoplayer2.extractor.wav;

public final class WavHeader {
    public final int channelCount;
    public final int frameRate;
    public final int blockSize;
    public final int bitsPerSample;

    public WavHeader(int channelCount, int frameRate, int blockSize, int bitsPerSample) {
        this.channelCount = channelCount;
        this.frameRate = frameRate;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
    }
}
