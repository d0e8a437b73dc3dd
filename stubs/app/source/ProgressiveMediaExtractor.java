// Stand-in for the player library's progressive extractor: its factory type.
package app.source;

public interface ProgressiveMediaExtractor {
    interface Factory {
    }
}
