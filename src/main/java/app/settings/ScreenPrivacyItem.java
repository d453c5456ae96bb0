/*
 * Settings entry whose action is SettingsRows.secondRow, the composable that draws the second row
 * icon, kept in one static instance.
 */
package app.settings;

public final class ScreenPrivacyItem extends app.settings.SettingsItem {

    public static final app.settings.ScreenPrivacyItem instance = new app.settings.ScreenPrivacyItem(2131952213, app.settings.SettingsRows.secondRow);

    public ScreenPrivacyItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Any two ScreenPrivacyItem objects are equal whatever their fields hold.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof ScreenPrivacyItem;
    }

    public final int hashCode() {
        return 1921045884;
    }

    public final String toString() {
        return "ScreenPrivacy";
    }
}
