// Stand-in for the player library's renderer: the type passed to the track selector.
package com.google.android.exoplayer2;

public interface Renderer {
}
