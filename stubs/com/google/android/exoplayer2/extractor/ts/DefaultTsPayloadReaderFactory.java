// Stand-in for the player library's TS payload reader factory: built with its flags.
package com.google.android.exoplayer2.extractor.ts;

public final class DefaultTsPayloadReaderFactory {
    /**
     * Flags are ignored here; the library's factory keeps them to choose readers.
     */
    public DefaultTsPayloadReaderFactory(int flags) {
    }
}
