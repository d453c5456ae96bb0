/*
 * Settings row of type 2 carrying a final checked flag; unlike ToggleItem subclasses, it extends
 * SettingRow directly and has no isChecked.
 */
package app.settings;

import rows.SettingRow;

public final class PasswordToggle extends SettingRow {
    public final boolean checked;

    public PasswordToggle(boolean checked) {
        super(2131952219, 2);
        this.checked = checked;
    }

    /**
     * It is equal only to a PasswordToggle with the same checked value.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PasswordToggle any))
            return false;
        return checked == any.checked;
    }

    public final int hashCode() {
        return Boolean.hashCode(checked);
    }

    public final String toString() {
        return "Password(checked=" + checked + ")";
    }
}
