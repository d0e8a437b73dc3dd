// Stand-in for the player library's internal player: its listener type.
package app.player;

public final class PlayerInternal {
    public interface PlaybackInfoListener {
    }
}
