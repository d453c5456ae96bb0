/*
 * Holds one static instance, built once at class load from SlotContent.spacerSlot.
 */
package app.ui2;

public abstract class LambdaHolderFour {
    public static final c0.b_2 lambda;

    static {
        final SlotContent spacerSlot = SlotContent.spacerSlot;
        lambda = new c0.b_2(1571901219, spacerSlot, false);
    }
}
