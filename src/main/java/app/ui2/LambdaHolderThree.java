/*
 * Holds three static instances built in order at class load, from
 * ComposeScreenLambda.spacerMedium, ComposeScreenLambda.iconLarge and SlotContent.buttonSlot; each
 * gets its own integer key and false.
 */
package app.ui2;

public abstract class LambdaHolderThree {
    public static final c0.b_2 firstLambda;
    public static final c0.b_2 secondLambda;
    public static final c0.b_2 thirdLambda;

    static {
        final ComposeScreenLambda spacerMedium = ComposeScreenLambda.spacerMedium;
        firstLambda = new c0.b_2(140957967, spacerMedium, false);
        final ComposeScreenLambda iconLarge = ComposeScreenLambda.iconLarge;
        secondLambda = new c0.b_2(-1654027549, iconLarge, false);
        final SlotContent buttonSlot = SlotContent.buttonSlot;
        thirdLambda = new c0.b_2(1615770928, buttonSlot, false);
    }
}
