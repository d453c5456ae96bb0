package app.membership.ui;

public abstract class LambdaStyles {
    /**
     * styleFirst wraps IconLambda variant 0, and styleSecond wraps variant 1.
     */
    public static final c0.b_2 styleFirst = new c0.b_2(253870752, IconLambda.FIRST, false);
    public static final c0.b_2 styleSecond = new c0.b_2(1469071981, IconLambda.SECOND, false);
}
