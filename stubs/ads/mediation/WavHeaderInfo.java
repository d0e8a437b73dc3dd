// Stand-in for the player library's WAV header: its format fields.
package ads.mediation;

public final class WavHeaderInfo {
    public final int channelCount;
    public final int frameRate;
    public final int blockSize;
    public final int bitsPerSample;

    public WavHeaderInfo(int channelCount, int frameRate, int blockSize, int bitsPerSample) {
        this.channelCount = channelCount;
        this.frameRate = frameRate;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
    }
}
