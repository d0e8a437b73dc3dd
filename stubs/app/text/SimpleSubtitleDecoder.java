// Stand-in for the player library's subtitle decoder: a simple decoder.
package app.text;

import app.decoder.SimpleDecoder;

public class SimpleSubtitleDecoder extends SimpleDecoder {
    public SimpleSubtitleDecoder(int outputBufferCount) {
        super(outputBufferCount);
    }
}
