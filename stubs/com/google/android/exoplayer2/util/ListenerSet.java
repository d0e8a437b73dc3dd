// Stand-in for the player library's listener set: its event types.
package com.google.android.exoplayer2.util;

public final class ListenerSet {
    public interface Event {
    }

    /** Flags per listener once an iteration has finished. */
    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }
}
