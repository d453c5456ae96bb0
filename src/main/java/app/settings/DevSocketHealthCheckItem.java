/*
 * Settings entry built with a fixed title resource and a null action, held in one static instance.
 */
package app.settings;

public final class DevSocketHealthCheckItem extends SettingsItem {

    public static final DevSocketHealthCheckItem instance = new DevSocketHealthCheckItem(2131952563, null);

    public DevSocketHealthCheckItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof DevSocketHealthCheckItem;
    }

    /**
     * The constant hash agrees with equals, which tests only the class, so instances work as map
     * keys.
     */
    public final int hashCode() {
        return 612096772;
    }

    public final String toString() {
        return "DevSocketHealthCheck";
    }

}
