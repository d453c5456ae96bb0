/*
 * Converts any Number argument to its int value, boxed as Integer. The shared instances first and
 * second behave alike, a Double such as 2.9 yields 2, and a non-Number throws ClassCastException.
 */
package app.gacha.ui;

public final class IntMapper implements kotlin.jvm.functions.Function1 {
    public static final IntMapper first = new IntMapper(0);
    public static final IntMapper second = new IntMapper(1);
    public final int index;

    public IntMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return ((Number) obj).intValue();
            default:
                return ((Number) obj).intValue();
        }
    }
}
