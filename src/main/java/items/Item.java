/*
 * Holds a public, mutable text that render returns as is; clone gives a shallow copy that shares
 * the same string.
 */
package items;

public class Item implements BaseItem, Cloneable {
    public String text;

    public Item(String text) {
        this.text = text;
    }

    @Override
    public CharSequence render() {
        return text;
    }

    @Override
    public Item clone() {
        try {
            return (Item) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot be reached, because Item implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
