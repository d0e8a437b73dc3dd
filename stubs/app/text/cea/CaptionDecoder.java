// Stand-in for the player library's caption decoder: its free output buffers.
package app.text.cea;

import app.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

public class CaptionDecoder {
    public final ArrayDeque<CaptionOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    public static final class CaptionOutputBuffer extends SubtitleOutputBuffer {
    }
}
