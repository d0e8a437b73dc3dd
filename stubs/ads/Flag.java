// Stand-in for an ad SDK flag: a setting's current value, starting at its default.
package ads;

public final class Flag<T> {
    public volatile T value;

    public Flag(T defaultValue) {
        value = defaultValue;
    }
}
