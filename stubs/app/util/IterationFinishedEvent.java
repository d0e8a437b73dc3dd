// Stand-in for the player library's iteration-finished event: flags per listener.
package app.util;

public interface IterationFinishedEvent {
    void invoke(Object listener, FlagSet flags);
}
