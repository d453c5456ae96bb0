/*
 * Keeps a single composable lambda around BlockedComposables.BLOCKED in a static field, so every
 * use shares one instance.
 */
package app.character.ui2;

public abstract class BlockedCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl BLOCKED_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1938501314, false, BlockedComposables.BLOCKED);
}
