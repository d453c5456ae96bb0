package app.snackbar;

import R.d2_2;

public abstract class DisplayModeSwitchMapCache {
    public static final int[] $SwitchMap$R$d2_2;

    static {
        int[] iArr = new int[d2_2.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$R$d2_2 = iArr;
    }
}
