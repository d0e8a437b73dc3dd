// Stand-in for the player library's extractor input: reads bytes, -1 at the end.
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

public interface ExtractorInput {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
