/*
 * Lookup table with one int per ErrorKind constant for switching on an ErrorKind; slots 0 and 1
 * hold 1 and 2, and every other slot stays 0.
 */
package app.error;

public abstract class ErrorKindMapping {
    public static final int[] $SwitchMap$app$error$ErrorKind;

    static {
        int[] is = new int[ErrorKind.values().length];
        try {
            ErrorKind kind = ErrorKind.NETWORK_FAILURE;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorKind kind = ErrorKind.NETWORK_FAILURE;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$error$ErrorKind = is;
    }
}
