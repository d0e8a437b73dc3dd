// Stand-in for the player library's empty sample stream: a slot with no samples.
package com.google.android.exoplayer2.source;

public final class EmptySampleStream implements SampleStream {
}
