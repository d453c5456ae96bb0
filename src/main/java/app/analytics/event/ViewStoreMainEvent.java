/*
 * Reports a view of the main store screen as an analytics event with the source and membership
 * flag as ordered parameters, and keeps both for equality, hashing and the debug string.
 */
package app.analytics.event;

import kotlin.collections.SetsKt;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventParameter;

public final class ViewStoreMainEvent extends AnalyticsEvent {

    public final StoreSource from;
    public final boolean isMembership;

    public ViewStoreMainEvent(StoreSource from, boolean isMembership) {
        // The membership flag is sent as "y" or "n", after the source value, which also rejects a
        // null source with NullPointerException.
        super("view_store_main", SetsKt.linkedSetOf(new EventParameter[]{
                new EventParameter("source", from.value),
                new EventParameter("is_membership", isMembership ? "y" : "n")
        }), 2);
        this.from = from;
        this.isMembership = isMembership;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewStoreMainEvent)) {
            return false;
        }
        ViewStoreMainEvent other = (ViewStoreMainEvent) obj;
        return from == other.from && isMembership == other.isMembership;
    }

    @Override
    public final int hashCode() {
        // The source hash is weighted by 31 and the flag's hash is added. For a source hashing to
        // 7 with isMembership true, the result is 7 * 31 + 1231 = 1448.
        return Boolean.hashCode(isMembership) + (this.from.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ViewStoreMain(from=" + this.from + ", isMembership=" + this.isMembership + ")";
    }
}
