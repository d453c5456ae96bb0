/*
 * Reports a marketing-consent agreement as an analytics event with one "is_nru" parameter taken
 * from the user type's value, and keeps the type for equality, hashing and the string form.
 */
package app.analytics.event;

import kotlin.collections.SetsKt;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventParameter;

public final class ClickMarketingConsentAgreeEvent extends AnalyticsEvent {
    public final UserType type;

    public ClickMarketingConsentAgreeEvent(UserType type) {
        // type.value is read before the field is assigned, so a null type throws
        // NullPointerException here and hashCode never sees a null field.
        super("click_marketing_consent_agree", SetsKt.linkedSetOf(new EventParameter[]{
                new EventParameter("is_nru", type.value)
        }), 2);
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickMarketingConsentAgreeEvent)) {
            return false;
        }
        ClickMarketingConsentAgreeEvent other = (ClickMarketingConsentAgreeEvent) obj;
        // Types are compared by reference with ==, not with equals.
        return type == other.type;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "ClickMarketingConsentAgree(type=" + this.type + ")";
    }
}
