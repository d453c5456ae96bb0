/*
 * Keeps one static composable lambda wrapping BlockedComposables.ERROR, so each caller reuses the
 * same instance.
 */
package app.character.ui2;

public abstract class ErrorCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ERROR_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1489030245, false, BlockedComposables.ERROR);
}
