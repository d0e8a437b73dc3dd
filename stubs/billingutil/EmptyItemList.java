// Stand-in for the billing library's empty immutable list: the list of no purchases.
package billingutil;

public final class EmptyItemList extends ItemList<Object> {
    public static final EmptyItemList INSTANCE = new EmptyItemList();
}
