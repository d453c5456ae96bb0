/*
 * Holds two static instances built once at class load, the first from SlotContent.titleSlot and
 * the second from SlotContent.iconSlot.
 */
package app.ui2;

public abstract class LambdaHolderSix {
    public static final c0.b_2 firstLambda;
    public static final c0.b_2 secondLambda;

    static {
        final SlotContent titleSlot = SlotContent.titleSlot;
        firstLambda = new c0.b_2(-41204301, titleSlot, false);
        final SlotContent iconSlot = SlotContent.iconSlot;
        secondLambda = new c0.b_2(1824359452, iconSlot, false);
    }
}
