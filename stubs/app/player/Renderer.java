// Stand-in for the player library's renderer: the type passed to the track selector.
package app.player;

public interface Renderer {
}
