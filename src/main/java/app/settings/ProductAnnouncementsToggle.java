/*
 * Toggle row of type 1 with a fixed title resource whose final checked flag is the value isChecked
 * returns.
 */
package app.settings;

public final class ProductAnnouncementsToggle extends ToggleItem {
    public final boolean checked;

    public ProductAnnouncementsToggle(boolean checked) {
        super(2131952232, 1);
        this.checked = checked;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ProductAnnouncementsToggle any))
            return false;
        return checked == any.checked;
    }

    /**
     * The hash comes from checked alone, 1231 when true and 1237 when false, which matches equals.
     */
    public final int hashCode() {
        return Boolean.hashCode(checked);
    }

    public final String toString() {
        return "ProductAnnouncements(checked=" + checked + ")";
    }
}
