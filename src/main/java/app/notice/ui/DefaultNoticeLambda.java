/*
 * Holds one shared composable lambda, created once at class load from the first TextButtonContent
 * variant with a fixed key.
 */
package app.notice.ui;

public abstract class DefaultNoticeLambda {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda;

    static {
        lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1298383697, false, TextButtonContent.Companion.getFIRST_VARIANT());
    }
}
