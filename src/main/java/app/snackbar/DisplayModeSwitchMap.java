/*
 * Lookup table sized to SnackbarResult's constant count that maps ordinal 0 to case 1 and leaves
 * every other ordinal at 0.
 */
package app.snackbar;

import androidx.compose.material3.SnackbarResult;

public abstract class DisplayModeSwitchMap {
    public static final int[] $SwitchMap$R$d2_2;

    static {
        int[] iArr = new int[SnackbarResult.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$R$d2_2 = iArr;
    }
}
