// Stand-in for the player library's track output default: reads input into the sink.
package helpers;

import ads.mediation.MediaInput;
import ads.mediation.TrackSink;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class TrackSinkDefaults {
    public static int sampleData(TrackSink sink, MediaInput input, int length, boolean allowEndOfInput) {
        byte[] data = new byte[length];
        try {
            int read = input.read(data, 0, length);
            if (read == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            sink.sampleData(data, read);
            return read;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
