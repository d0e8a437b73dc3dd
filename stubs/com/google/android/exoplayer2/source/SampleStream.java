// Stand-in for the player library's sample stream: the per-renderer slot type.
package com.google.android.exoplayer2.source;

public interface SampleStream {
}
