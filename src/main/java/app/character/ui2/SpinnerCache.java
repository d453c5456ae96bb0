/*
 * Holds one composable lambda for BlockedComposables.SPINNER, whose id 10 reaches that class's
 * default branch.
 */
package app.character.ui2;

public abstract class SpinnerCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SPINNER_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1605025386, false, BlockedComposables.SPINNER);
}
