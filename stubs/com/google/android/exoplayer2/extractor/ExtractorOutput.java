// Stand-in for the player library's extractor output: takes the seek map.
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.extractor.wav.WavSeekMap;

/**
 * The library's method takes any SeekMap, not only a WavSeekMap.
 */
public interface ExtractorOutput {
    void publishSeekMap(WavSeekMap seekMap);
}
