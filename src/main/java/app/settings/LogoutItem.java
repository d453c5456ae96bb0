/*
 * Settings entry with a fixed title resource and no action lambda, exposed as a static instance.
 */
package app.settings;

public final class LogoutItem extends app.settings.SettingsItem {

    public static final app.settings.LogoutItem instance = new app.settings.LogoutItem(2131952223, null);

    public LogoutItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Only the class is compared, which is consistent with the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof LogoutItem;
    }

    public final int hashCode() {
        return 860072330;
    }

    public final String toString() {
        return "Logout";
    }
}
