/*
 * Navigation entry that carries a list of notices and compares by value using that list.
 */
package app.notice.ui;

import java.util.ArrayList;

public final class UpdateNotice implements NavigationEntry {
    public final ArrayList notices;

    public UpdateNotice(ArrayList arrayList) {
        this.notices = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateNotice)) {
            return false;
        }
        UpdateNotice updateNotice = (UpdateNotice) obj;
        // Delegates to the list's equals, so two entries match when their lists hold equal
        // elements in the same order; a null list throws here.
        if (!this.notices.equals(updateNotice.notices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same list that equals compares, so equal entries get equal hashes.
        return this.notices.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateNotice(notices=" + this.notices + ")";
    }
}
