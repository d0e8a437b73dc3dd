// Stand-in for the Rx library's OpenHashSet: a plain hash set.
package rxutil;

import java.util.HashSet;

public final class OpenHashSet<T> extends HashSet<T> {
    public OpenHashSet(int capacity) {
        super(capacity);
    }
}
