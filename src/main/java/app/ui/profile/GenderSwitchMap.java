/*
 * Lookup table from a User.Gender ordinal to a case number: ordinals 0, 1 and 2 map to 1, 2 and 3.
 * ProfileContent reads it to choose the gender label.
 */
package app.ui.profile;

import com.prinovio.loki.domain.user.model.User;

public abstract class GenderSwitchMap {
    public static final int[] $SwitchMap$com$prinovio$loki$domain$user$model$User$Gender;

    static {
        int[] iArr = new int[User.Gender.values().length];
        try {
            User.Gender gender = User.Gender.Male;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Each slot is filled inside its own try, so a NoSuchFieldError in one block still leaves
        // the other slots set.
        try {
            User.Gender gender = User.Gender.Male;
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            User.Gender gender = User.Gender.Male;
            iArr[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$com$prinovio$loki$domain$user$model$User$Gender = iArr;
    }
}
