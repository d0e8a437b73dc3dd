// Stand-in for the player library's sample stream: the per-renderer slot type.
package app.source;

public interface SampleStream {
}
