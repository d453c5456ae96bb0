/*
 * Toggle row of type 1 that reuses NotificationItem's title resource and stores its state in a
 * final checked flag.
 */
package app.settings;

public final class NotificationToggle extends ToggleItem {
    public final boolean checked;

    public NotificationToggle(boolean checked) {
        super(2131952226, 1);
        this.checked = checked;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    /**
     * A NotificationItem never equals this toggle, since the instanceof test requires
     * NotificationToggle.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof NotificationToggle any))
            return false;
        return checked == any.checked;
    }

    public final int hashCode() {
        return Boolean.hashCode(checked);
    }

    public final String toString() {
        return "Notification(checked=" + checked + ")";
    }
}
