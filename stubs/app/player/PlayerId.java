// Stand-in for the player library's player id: a token for the track selector.
package app.player;

public final class PlayerId {
}
