/*
 * Settings entry with a fixed title resource whose action draws the fifth row icon through
 * SettingsRows.fifthRow.
 */
package app.settings;

public final class DiscordItem extends app.settings.SettingsItem {

    public static final app.settings.DiscordItem instance = new app.settings.DiscordItem(2131952210, app.settings.SettingsRows.fifthRow);

    public DiscordItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Only the class is tested, so titleRes and action play no part in equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof DiscordItem;
    }

    public final int hashCode() {
        return -2073679572;
    }

    public final String toString() {
        return "Discord";
    }
}
