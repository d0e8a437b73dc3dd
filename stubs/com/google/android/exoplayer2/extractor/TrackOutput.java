// Stand-in for the player library's track output: format, sample bytes and metadata.
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.Format;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

public interface TrackOutput {
    void setFormat(Format format);

    void sampleData(byte[] data, int length);

    /** Reads up to length bytes of the input into the output; -1 at the end when allowed. */
    default int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) {
        byte[] data = new byte[length];
        try {
            int read = input.read(data, 0, length);
            if (read == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                // Caught below and rethrown as UncheckedIOException; the library's method throws
                // IOException, this EOFException included, directly.
                throw new EOFException();
            }
            sampleData(data, read);
            return read;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
