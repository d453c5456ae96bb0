/*
 * Holds one composable lambda wrapping BlockedComposables.BANNER, created once at class load and
 * shared by all callers.
 */
package app.character.ui2;

public abstract class BannerCache {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl BANNER_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(731029393, false, BlockedComposables.BANNER);
}
