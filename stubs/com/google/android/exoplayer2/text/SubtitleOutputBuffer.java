// Stand-in for the player library's subtitle buffer: a subtitle until cleared.
package com.google.android.exoplayer2.text;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

public class SubtitleOutputBuffer extends DecoderOutputBuffer {
    public Object subtitle;

    public void clear() {
        flags = 0;
        subtitle = null;
    }
}
