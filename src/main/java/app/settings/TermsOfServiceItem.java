/*
 * Settings entry with a fixed title resource and a null action, held in a single static instance.
 */
package app.settings;

public final class TermsOfServiceItem extends app.settings.SettingsItem {

    public static final app.settings.TermsOfServiceItem instance = new app.settings.TermsOfServiceItem(2131952239, null);

    public TermsOfServiceItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Equality looks only at the class, in line with the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof TermsOfServiceItem;
    }

    public final int hashCode() {
        return 701797143;
    }

    public final String toString() {
        return "TermsOfService";
    }
}
