/*
 * Holds two static instances built once at class load, the first from
 * ComposeScreenLambda.bannerSmall and the second from ComposeScreenLambda.bannerLarge, each with
 * its own integer key.
 */
package app.ui2;

public abstract class LambdaHolderSeven {
    public static final c0.b_2 firstLambda;
    public static final c0.b_2 secondLambda;

    static {
        final ComposeScreenLambda bannerSmall = ComposeScreenLambda.bannerSmall;
        firstLambda = new c0.b_2(-343223047, bannerSmall, false);
        final ComposeScreenLambda bannerLarge = ComposeScreenLambda.bannerLarge;
        secondLambda = new c0.b_2(-1731389431, bannerLarge, false);
    }
}
