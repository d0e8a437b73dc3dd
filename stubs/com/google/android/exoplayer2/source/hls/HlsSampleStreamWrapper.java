// Stand-in for the player library's HLS stream wrapper: maybeFinishPrepare() finishes preparing once the sample queues are built.
package com.google.android.exoplayer2.source.hls;

public class HlsSampleStreamWrapper {
    public boolean sampleQueuesBuilt;
    public boolean prepared;

    /**
     * Skips format checks and prepared callback.
     */
    public void maybeFinishPrepare() {
        if (sampleQueuesBuilt) {
            prepared = true;
        }
    }
}
