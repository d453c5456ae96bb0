/*
 * Settings entry with a fixed title resource and a null action, so it carries no icon lambda; one
 * shared instance is kept.
 */
package app.settings;

public final class CommunityGuidelinesItem extends SettingsItem {

    public static final CommunityGuidelinesItem instance = new CommunityGuidelinesItem(2131952236, null);

    public CommunityGuidelinesItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Equality checks only the class, which matches the constant hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof CommunityGuidelinesItem;
    }

    public final int hashCode() {
        return 1672378956;
    }

    public final String toString() {
        return "CommunityGuidelines";
    }
}
