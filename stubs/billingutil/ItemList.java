// Stand-in for the billing library's immutable list: a fixed array of items.
package billingutil;

import java.util.AbstractList;

public class ItemList<T> extends AbstractList<T> {
    private final Object[] items;

    public ItemList(Object... items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get(int index) {
        return (T) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
