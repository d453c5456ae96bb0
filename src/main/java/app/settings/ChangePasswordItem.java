/*
 * Change-password settings row: a SettingRow of type 2 with one fixed title resource, used through
 * a shared instance.
 */
package app.settings;

import rows.SettingRow;

public final class ChangePasswordItem extends SettingRow {
    public static final ChangePasswordItem INSTANCE = new ChangePasswordItem(2131952214, 2);
    /** The same row as [INSTANCE], under the name the settings flows use. */
    public static final ChangePasswordItem instance = INSTANCE;

    public ChangePasswordItem(int titleRes, int type) {
        super(
                titleRes,
                type
        );
    }

    /**
     * Only the class is compared, so rows built with other titleRes or type values still equal
     * INSTANCE.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof ChangePasswordItem;
    }

    public final String toString() {
        return "ChangePassword";
    }

    public final int hashCode() {
        return -124911767;
    }
}
