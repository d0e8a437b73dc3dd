// Stand-in for the player library's empty sample stream: a slot with no samples.
package app.source;

public final class EmptySampleStream implements SampleStream {
}
