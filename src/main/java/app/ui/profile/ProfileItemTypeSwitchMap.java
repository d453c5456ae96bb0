/*
 * Lookup table sized to ProfileItemType's constant count in which only slot 1 holds a case number,
 * 1; every other ordinal reads as 0.
 */
package app.ui.profile;

public abstract class ProfileItemTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$profile$ProfileItemType;

    static {
        int[] iArr = new int[ProfileItemType.values().length];
        try {
            ProfileItemType profileItemType = ProfileItemType.NICKNAME;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$profile$ProfileItemType = iArr;
    }
}
