// Stand-in for the player library's subtitle decoder: a simple decoder.
package com.google.android.exoplayer2.text;

import com.google.android.exoplayer2.decoder.SimpleDecoder;

public class SimpleSubtitleDecoder extends SimpleDecoder {
    public SimpleSubtitleDecoder(int outputBufferCount) {
        super(outputBufferCount);
    }
}
