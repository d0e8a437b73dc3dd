// Stand-in for the player library's binary-search seeker: its converter type.
package com.google.android.exoplayer2.extractor;

public class BinarySearchSeeker {
    public interface TimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
