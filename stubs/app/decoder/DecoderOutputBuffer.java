// Stand-in for the player library's decoder output buffer: flags, owner type.
package app.decoder;

public abstract class DecoderOutputBuffer {
    public int flags;

    public interface Owner {
        void releaseOutputBuffer(DecoderOutputBuffer outputBuffer);
    }
}
