/*
 * Settings entry with a fixed title resource and no action, held in a shared instance.
 */
package app.settings;

public final class DevAnalyticsEventItem extends SettingsItem {

    public static final DevAnalyticsEventItem instance = new DevAnalyticsEventItem(2131952560, null);

    public DevAnalyticsEventItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof DevAnalyticsEventItem;
    }

    /**
     * A constant hash keeps equal instances hashing alike, since equals compares only the class.
     */
    public final int hashCode() {
        return 819994153;
    }

    public final String toString() {
        return "DevAnalyticsEvent";
    }

}
