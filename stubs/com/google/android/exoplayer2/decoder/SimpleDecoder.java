// Stand-in for the player library's simple decoder: a locked pool of output buffers.
package com.google.android.exoplayer2.decoder;

public abstract class SimpleDecoder {
    public final Object lock = new Object();
    public final DecoderOutputBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;

    protected SimpleDecoder(int outputBufferCount) {
        availableOutputBuffers = new DecoderOutputBuffer[outputBufferCount];
    }

    public void maybeNotifyDecodeLoop() {
        // Ignores queued inputs; ExoPlayer also needs a queued input buffer.
        if (availableOutputBufferCount > 0) {
            lock.notify();
        }
    }
}
