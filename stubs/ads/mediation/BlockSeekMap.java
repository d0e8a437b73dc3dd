// Stand-in for the player library's WAV seek map: the duration of the data range.
package ads.mediation;

public final class BlockSeekMap {
    public final long durationUs;

    public BlockSeekMap(WavHeaderInfo header, int framesPerBlock, long dataStartPosition, long dataEndPosition) {
        long blocks = (dataEndPosition - dataStartPosition) / header.blockSize;
        durationUs = Timestamps.scale(blocks * framesPerBlock, 1000000, header.frameRate);
    }
}
