// Stand-in for the player library's extractor: the type factories return.
package app.extractor;

public interface Extractor {
}
