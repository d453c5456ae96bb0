/*
 * Lookup table with one slot per SnackbarResult constant, where ordinal 0 yields case 1 and all
 * remaining ordinals yield 0.
 */
package app.snackbar;

import androidx.compose.material3.SnackbarResult;

public abstract class DisplayModeSwitchMapCache {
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
