// Stand-in for the player library's base renderer: its track type (7 = none).
package com.google.android.exoplayer2;

public abstract class BaseRenderer implements Renderer {
    public final int trackType;

    protected BaseRenderer(int trackType) {
        this.trackType = trackType;
    }
}
