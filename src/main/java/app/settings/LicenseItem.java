/*
 * Settings entry with a fixed title resource and a null action, kept in one static instance.
 */
package app.settings;

public final class LicenseItem extends app.settings.SettingsItem {

    public static final app.settings.LicenseItem instance = new app.settings.LicenseItem(2131952212, null);

    public LicenseItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Equality depends only on the class, so all LicenseItem objects are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof LicenseItem;
    }

    public final int hashCode() {
        return 716664897;
    }

    public final String toString() {
        return "License";
    }
}
