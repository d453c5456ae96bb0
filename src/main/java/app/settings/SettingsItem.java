/*
 * Base for settings entries that hold a title resource and an action, which subclasses may pass as
 * null.
 */
package app.settings;

public abstract class SettingsItem {

	public final int titleRes;
    public final kotlin.jvm.functions.Function2 action;

	public SettingsItem(int titleRes, kotlin.jvm.functions.Function2 action) {
		this.titleRes = titleRes;
        this.action = action;
	}

}
