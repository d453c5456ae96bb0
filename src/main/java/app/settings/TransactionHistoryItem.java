/*
 * Settings entry whose action is SettingsRows.thirdRow, so it draws the third row icon; one static
 * instance is kept.
 */
package app.settings;

public final class TransactionHistoryItem extends app.settings.SettingsItem {

    public static final app.settings.TransactionHistoryItem instance = new app.settings.TransactionHistoryItem(2131952351, app.settings.SettingsRows.thirdRow);

    public TransactionHistoryItem(int titleRes, kotlin.jvm.functions.Function2 action)
    {
        super(titleRes, action);
    }

    /**
     * Fields play no part in equality, so every TransactionHistoryItem equals every other.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        return obj instanceof TransactionHistoryItem;
    }

    public final int hashCode() {
        return -1629886506;
    }

    public final String toString() {
        return "TransactionHistory";
    }
}
