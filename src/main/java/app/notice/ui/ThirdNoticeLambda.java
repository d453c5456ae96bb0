/*
 * Holds one shared composable lambda, created once at class load from the third TextButtonContent
 * variant with a fixed key.
 */
package app.notice.ui;

public abstract class ThirdNoticeLambda {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda;

    static {
        lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(562900687, false, TextButtonContent.Companion.getTHIRD_VARIANT());
    }
}
