/*
 * Settings entry with a fixed title resource whose action draws the fourth row icon through
 * SettingsRows.fourthRow.
 */
package app.settings;

public final class CharacterLanguageItem extends SettingsItem {

    public static final CharacterLanguageItem instance = new CharacterLanguageItem(2131951838, SettingsRows.fourthRow);

    public CharacterLanguageItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Equality ignores titleRes and action, so any instance of this class equals any other.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof CharacterLanguageItem;
    }

    public final int hashCode() {
        return -2013043295;
    }

    public final String toString() {
        return "CharacterLanguage";
    }
}
