// Stand-in for the billing library's list constants.
package billingutil;

public final class ItemLists {
    public static final ItemList EMPTY = EmptyItemList.INSTANCE;
}
