// Stand-in for the player library's flag set: raised event flags.
package com.google.android.exoplayer2.util;

public final class FlagSet {
    public final int[] flags;

    public FlagSet(int... flags) {
        this.flags = flags;
    }
}
