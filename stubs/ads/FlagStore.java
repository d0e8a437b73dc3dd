// Stand-in for the ad SDK's flag store: reads a flag's current value.
package ads;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Reader reader = new Reader();

    public static final class Reader {
        public <T> T read(Flag<T> flag) {
            return flag.value;
        }
    }
}
