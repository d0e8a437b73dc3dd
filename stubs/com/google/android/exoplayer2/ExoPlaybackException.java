// Stand-in for the player library's playback exception: a selection failure.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
