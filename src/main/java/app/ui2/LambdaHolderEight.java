/*
 * Holds one static instance, built once at class load from SlotContent.labelSlot.
 */
package app.ui2;

public abstract class LambdaHolderEight {
    public static final c0.b_2 lambda;

    static {
        final SlotContent labelSlot = SlotContent.labelSlot;
        lambda = new c0.b_2(1619632698, labelSlot, false);
    }
}
