package rows;

/**
 * One row of the settings screen: the string resource of its title and its kind (1 for a toggle,
 * 2 for a row that opens a page).
 */
public abstract class SettingRow {
    public final int titleRes;
    public final int type;

    public SettingRow(int titleRes, int type) {
        this.titleRes = titleRes;
        this.type = type;
    }
}
