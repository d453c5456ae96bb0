/*
 * Reports a view of the membership page as an analytics event with the opening source sent under
 * the key "source", and keeps that source for equality, hashing and the string form.
 */
package app.analytics.event;

import kotlin.collections.SetsKt;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventParameter;

public final class ViewMembershipPageEvent extends AnalyticsEvent {

    public final MembershipSource from;

    public ViewMembershipPageEvent(MembershipSource from) {
        // The field is named from, but the parameter key is "source". A null argument throws
        // NullPointerException on from.value.
        super("view_membership_page", SetsKt.linkedSetOf(new EventParameter[]{
                new EventParameter("source", from.value)
        }), 2);
        this.from = from;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewMembershipPageEvent)) {
            return false;
        }
        ViewMembershipPageEvent other = (ViewMembershipPageEvent) obj;
        return from == other.from;
    }

    @Override
    public final int hashCode() {
        return from.hashCode();
    }

    @Override
    public final String toString() {
        return "ViewMembershipPage(from=" + from + ")";
    }
}
