// Stand-in for the billing library's list constants: the empty list.
package billingutil;

public final class ItemLists {
    public static final ItemList EMPTY = EmptyItemList.INSTANCE;
}
