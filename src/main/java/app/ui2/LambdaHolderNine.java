/*
 * Holds two static instances built once at class load, the first from
 * ComposeScreenLambda.dividerLambda and the second from SlotContent.actionSlot.
 */
package app.ui2;

public abstract class LambdaHolderNine {
    public static final c0.b_2 firstLambda;
    public static final c0.b_2 secondLambda;

    static {
        final ComposeScreenLambda dividerLambda = ComposeScreenLambda.dividerLambda;
        firstLambda = new c0.b_2(-1888440496, dividerLambda, false);
        final SlotContent actionSlot = SlotContent.actionSlot;
        secondLambda = new c0.b_2(28707312, actionSlot, false);
    }
}
