// Stand-in for the player library's playback exception: a selection failure.
package app.player;

public class ExoPlaybackException extends Exception {
}
