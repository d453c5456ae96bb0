/*
 * Settings entry with a fixed title resource and a null action, held in the static instance.
 */
package app.settings;

public final class DevRewardTestAdsPlayItem extends SettingsItem {

    public static final DevRewardTestAdsPlayItem instance = new DevRewardTestAdsPlayItem(2131952562, null);

    public DevRewardTestAdsPlayItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Equality ignores the fields, so a second instance built with another title still matches
     * instance.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof DevRewardTestAdsPlayItem;
    }

    public final int hashCode() {
        return -257901362;
    }

    public final String toString() {
        return "DevRewardTestAdsPlay";
    }

}
