/*
 * Builds, once at class load, a table from each CharacterLocaleEnums ordinal to a small case
 * number so that code can switch on a locale by indexing this array.
 */
package app.locale;

import com.prinovio.loki.data.core.common.CharacterLocaleEnums;

public abstract class LocaleSwitchMap {
    // Maps each locale's ordinal to the case label used when switching over it.
    public static final int[] $SwitchMap$com$prinovio$loki$data$core$common$CharacterLocaleEnums;

    static {
        // The array is sized to the full constant count, and any constant not assigned below keeps
        // case 0.
        int[] map = new int[CharacterLocaleEnums.values().length];
        // If a constant is missing at run time, NoSuchFieldError is swallowed and only that entry
        // stays 0. Korean, for example, still maps to 2.
        try {
            map[CharacterLocaleEnums.English.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[CharacterLocaleEnums.Korean.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[CharacterLocaleEnums.Japanese.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$prinovio$loki$data$core$common$CharacterLocaleEnums = map;
    }
}
