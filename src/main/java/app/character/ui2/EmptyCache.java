/*
 * Stores one composable lambda for BlockedComposables.EMPTY, built once at class load and shared.
 */
package app.character.ui2;

public abstract class EmptyCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl EMPTY_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1562910845, false, BlockedComposables.EMPTY);
}
