/*
 * Holds one static instance, built once at class load from SlotContent.trailingSlot.
 */
package app.ui2;

public abstract class LambdaHolderTen {
    public static final c0.b_2 lambda;

    static {
        final SlotContent trailingSlot = SlotContent.trailingSlot;
        lambda = new c0.b_2(1370247159, trailingSlot, false);
    }
}
