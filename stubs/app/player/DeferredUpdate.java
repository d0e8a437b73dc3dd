// Stand-in for the player library's deferred update: work applied later.
package app.player;

public interface DeferredUpdate {
    void apply();
}
