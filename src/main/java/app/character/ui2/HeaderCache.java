/*
 * Holds the two header lambdas, over BlockedComposables.HEADER and HEADER_ALT. Each has its own
 * key and is created once when the class loads.
 */
package app.character.ui2;

public abstract class HeaderCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl HEADER_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(1665033699, false, BlockedComposables.HEADER);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl HEADER_ALT_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(1778860828, false, BlockedComposables.HEADER_ALT);
}
