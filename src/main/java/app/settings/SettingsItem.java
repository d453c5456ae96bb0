package app.settings;

/**
 * Base for settings entries; action may be null, since several entries pass null.
 */
public abstract class SettingsItem {

	public final int titleRes;
    public final Re.e_2 action;

	public SettingsItem(int titleRes, Re.e_2 action) {
		this.titleRes = titleRes;
        this.action = action;
	}

}
