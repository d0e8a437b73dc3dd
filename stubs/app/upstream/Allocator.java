// Stand-in for the player library's allocator: handed to new periods.
package app.upstream;

public interface Allocator {
}
