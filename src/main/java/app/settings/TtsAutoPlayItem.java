/*
 * Settings entry whose action is SettingsRows.sixthRow, which takes the default icon branch of
 * IconContent for index 5.
 */
package app.settings;

public final class TtsAutoPlayItem extends app.settings.SettingsItem {

    public static final app.settings.TtsAutoPlayItem instance = new app.settings.TtsAutoPlayItem(2131952207, app.settings.SettingsRows.sixthRow);

    public TtsAutoPlayItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Only the class is compared, so equals agrees with the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof TtsAutoPlayItem;
    }

    public final int hashCode() {
        return 1756421270;
    }

    public final String toString() {
        return "TtsAutoPlay";
    }
}
