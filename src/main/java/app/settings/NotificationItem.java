/*
 * Settings entry whose action draws the first row icon through SettingsRows.firstRow; it shares
 * its title resource with NotificationToggle.
 */
package app.settings;

public final class NotificationItem extends app.settings.SettingsItem {

    public static final app.settings.NotificationItem instance = new app.settings.NotificationItem(2131952226, app.settings.SettingsRows.firstRow);

    public NotificationItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Equality ignores titleRes and action, so every NotificationItem equals every other.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof NotificationItem;
    }

    public final int hashCode() {
        return 1176968427;
    }

    public final String toString() {
        return "Notification";
    }
}
