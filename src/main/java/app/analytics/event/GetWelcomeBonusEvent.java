/*
 * Reports a granted welcome bonus as an analytics event whose single "get_gem_cnt" parameter is
 * the gem count, kept as a field so equality and hashing compare that int alone.
 */
package app.analytics.event;

import kotlin.collections.SetsKt;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventParameter;
import app.metrics.util.MetricsUtils;

public final class GetWelcomeBonusEvent extends AnalyticsEvent {
    public final int gemCount;

    public GetWelcomeBonusEvent(int gemCount) {
        super("get_welcome_bonus", SetsKt.linkedSetOf(new EventParameter[]{
                new EventParameter("get_gem_cnt", gemCount)
        }), 2);
        this.gemCount = gemCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetWelcomeBonusEvent)) {
            return false;
        }
        GetWelcomeBonusEvent other = (GetWelcomeBonusEvent) obj;
        return this.gemCount == other.gemCount;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, so 50 gems hash to 50, and two events with equal counts
        // collide as equals requires.
        return Integer.hashCode(this.gemCount);
    }

    @Override
    public final String toString() {
        // The label spells the field as getGemCnt to mirror the parameter key, and the closing
        // append is delegated to MetricsUtils.
        return MetricsUtils.appendIntAndString(new StringBuilder("GetWelcomeBonus(getGemCnt="), this.gemCount, ")");
    }
}
