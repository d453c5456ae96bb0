/*
 * Holds one shared composable lambda, created once at class load from the second TextButtonContent
 * variant with a fixed key.
 */
package app.notice.ui;

public abstract class SecondNoticeLambda {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda;

    static {
        lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(277675502, false, TextButtonContent.Companion.getSECOND_VARIANT());
    }
}
