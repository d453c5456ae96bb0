/*
 * Keeps three composable lambdas created at class load: two over BlockedComposables.LIST and
 * LIST_ITEM, and one over the PRIMARY content from ListItemContent's companion.
 */
package app.character.ui2;

public abstract class ListCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LIST_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-50013786, false, BlockedComposables.LIST);
    /**
     * Unlike its neighbours, takes its body from ListItemContent rather than from
     * BlockedComposables.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LIST_PRIMARY = new androidx.compose.runtime.internal.ComposableLambdaImpl(130684951, false, ListItemContent.Companion.getPRIMARY());
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LIST_ITEM_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(467002274, false, BlockedComposables.LIST_ITEM);
}
