/*
 * Base for on/off settings rows, each reporting its state through isChecked.
 */
package app.settings;

import rows.SettingRow;

public abstract class ToggleItem extends SettingRow {
	public ToggleItem(int titleRes, int type) { super(titleRes, type); }
	public abstract boolean isChecked();
}
