// Stand-in for the player library's WAV output writer: init, reset, read samples.
package ads.mediation;

public interface WavOutputWriter {
    void onSeek(int dataStartPosition, long dataEndPosition);

    void seekTo(long timeUs);

    boolean readSamples(MediaInput input, long bytesLeft);
}
