package app.character.ui2;

public abstract class ListCache {

    /**
     * All three wrappers are built together at class load; the second wraps
     * ListItemContent.PRIMARY.
     */
    public static final c0.b_2 LIST_LAMBDA = new c0.b_2(-50013786, BlockedComposables.LIST, false);
    public static final c0.b_2 LIST_PRIMARY = new c0.b_2(130684951, ListItemContent.PRIMARY, false);
    public static final c0.b_2 LIST_ITEM_LAMBDA = new c0.b_2(467002274, BlockedComposables.LIST_ITEM, false);
}
