// Stand-in for the player library's extractor: the type factories return.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
