package app.snackbar;

import R.d2_2;

public abstract class DisplayModeSwitchMap {
    public static final int[] $SwitchMap$R$d2_2;

    static {
        // Ordinal 0 maps to case 1, and every other ordinal stays 0, which selects the default
        // branch.
        int[] iArr = new int[d2_2.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$R$d2_2 = iArr;
    }
}
