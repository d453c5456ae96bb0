/*
 * One shared composable lambda wrapping BlockedComposables.LOADING, created once when the class
 * loads.
 */
package app.character.ui2;

public abstract class LoadingCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LOADING_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-802866045, false, BlockedComposables.LOADING);
}
