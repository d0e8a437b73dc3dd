// Stand-in for the player library's player: passed to a callback constructor.
package com.google.android.exoplayer2;

public class ExoPlayerImpl implements Player {
}
