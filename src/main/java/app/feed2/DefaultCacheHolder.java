/*
 * Holds one shared composable lambda, created once at class load, wrapping the content from
 * TextButtonContentKt.getTextButtonContent.
 */
package app.feed2;

public abstract class DefaultCacheHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DEFAULT_CACHE = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1188114920, false, TextButtonContentKt.getTextButtonContent());
}
