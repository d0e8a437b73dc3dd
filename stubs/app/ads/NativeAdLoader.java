// Stand-in for the ads library's native ad loader: its callback type.
package app.ads;

public final class NativeAdLoader {
    public interface Callback {
    }
}
