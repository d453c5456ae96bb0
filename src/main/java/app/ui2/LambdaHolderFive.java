/*
 * Holds one static instance, built once at class load from ComposeScreenLambda.iconSmall.
 */
package app.ui2;

public abstract class LambdaHolderFive {
    public static final c0.b_2 lambda;

    static {
        final ComposeScreenLambda iconSmall = ComposeScreenLambda.iconSmall;
        lambda = new c0.b_2(783071729, iconSmall, false);
    }
}
