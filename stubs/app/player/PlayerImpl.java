// Stand-in for the player library's player: passed to a callback constructor.
package app.player;

public class PlayerImpl implements Player {
}
