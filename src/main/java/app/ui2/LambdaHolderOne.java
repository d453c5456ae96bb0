/*
 * Holds one static instance, built once at class load from ComposeScreenLambda.spacerLarge.
 */
package app.ui2;

public abstract class LambdaHolderOne {
    public static final c0.b_2 lambda;

    static {
        final ComposeScreenLambda spacerLarge = ComposeScreenLambda.spacerLarge;
        lambda = new c0.b_2(1443171708, spacerLarge, false);
    }
}
