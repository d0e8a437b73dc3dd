// Stand-in for the player library's listener set: its event type.
package app.util;

public final class ListenerSet {
    public interface Event {
    }
}
