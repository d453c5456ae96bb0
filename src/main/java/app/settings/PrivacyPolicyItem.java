/*
 * Settings entry with a fixed title resource and a null action, so no icon lambda is attached; one
 * static instance is kept.
 */
package app.settings;

public final class PrivacyPolicyItem extends app.settings.SettingsItem {

    public static final app.settings.PrivacyPolicyItem instance = new app.settings.PrivacyPolicyItem(2131952235, null);

    public PrivacyPolicyItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * All instances compare equal because only the class is checked.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof PrivacyPolicyItem;
    }

    public final int hashCode() {
        return -1901929766;
    }

    public final String toString() {
        return "PrivacyPolicy";
    }
}
