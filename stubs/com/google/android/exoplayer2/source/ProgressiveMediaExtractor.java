// Stand-in for the player library's progressive extractor: its factory type.
package com.google.android.exoplayer2.source;

public interface ProgressiveMediaExtractor {
    interface Factory {
    }
}
