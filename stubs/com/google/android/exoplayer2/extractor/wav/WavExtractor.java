// Stand-in for the player library's WAV extractor: its output writer type (init, reset, read samples).
package com.google.android.exoplayer2.extractor.wav;

import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class WavExtractor {
    public interface OutputWriter {
        void onSeek(int dataStartPosition, long dataEndPosition);

        void seekTo(long timeUs);

        boolean readSamples(ExtractorInput input, long bytesLeft);
    }
}
