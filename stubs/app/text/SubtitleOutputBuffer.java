// Stand-in for the player library's subtitle buffer: a subtitle until cleared.
package app.text;

import app.decoder.DecoderOutputBuffer;

public class SubtitleOutputBuffer extends DecoderOutputBuffer {
    public Object subtitle;

    public void clear() {
        flags = 0;
        subtitle = null;
    }
}
