/*
 * Exposes the two IconLambda instances as ComposableLambdaImpl objects, each with its own fixed
 * key and the boolean flag off.
 */
package app.membership.ui;

public abstract class LambdaStyles {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleFirst = new androidx.compose.runtime.internal.ComposableLambdaImpl(253870752, false, IconLambda.FIRST);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSecond = new androidx.compose.runtime.internal.ComposableLambdaImpl(1469071981, false, IconLambda.SECOND);
}
