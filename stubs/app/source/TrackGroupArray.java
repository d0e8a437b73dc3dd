// Stand-in for the player library's track groups: the empty set.
package app.source;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
}
