/*
 * Reports that a rewarded video finished preloading as an analytics event with one "from"
 * parameter taken from the source's value, and keeps the source for equality, hashing and the
 * string form.
 */
package app.analytics.event;

import kotlin.collections.SetsKt;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventParameter;

public final class RewardedVideoPreloadCompleteEvent extends AnalyticsEvent {
    public final RewardSource from;

    /**
     * from.value is read before assignment, so a null source throws NullPointerException and the
     * field is never null afterwards.
     */
    public RewardedVideoPreloadCompleteEvent(RewardSource from) {
        super(
                "rv_preload_complete",
                SetsKt.linkedSetOf(new EventParameter[]{new EventParameter("from", from.value)}),
                2
        );
        this.from = from;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardedVideoPreloadCompleteEvent)) {
            return false;
        }
        RewardedVideoPreloadCompleteEvent other = (RewardedVideoPreloadCompleteEvent) obj;
        return this.from == other.from;
    }

    @Override
    public final int hashCode() {
        // This stays consistent with equals, because equal events hold the same source reference
        // and so the same hash.
        return this.from.hashCode();
    }

    @Override
    public final String toString() {
        return "RewardedVideoPreloadComplete(from=" + this.from + ")";
    }
}
