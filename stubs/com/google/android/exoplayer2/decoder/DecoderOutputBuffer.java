// Stand-in for the player library's decoder output buffer: flags, owner type.
package com.google.android.exoplayer2.decoder;

public abstract class DecoderOutputBuffer {
    public int flags;

    public interface Owner {
        void releaseOutputBuffer(DecoderOutputBuffer outputBuffer);
    }
}
