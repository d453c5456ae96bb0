/*
 * Settings entry with its own title resource and a null action, exposed as one shared instance.
 */
package app.settings;

public final class DevResetGemTutorialItem extends SettingsItem {

    public static final DevResetGemTutorialItem instance = new DevResetGemTutorialItem(2131952561, null);

    public DevResetGemTutorialItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Any DevResetGemTutorialItem equals any other, whatever titleRes or action it was built with.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof DevResetGemTutorialItem;
    }

    public final int hashCode() {
        return -1573667533;
    }

    public final String toString() {
        return "DevResetGemTutorial";
    }

}
