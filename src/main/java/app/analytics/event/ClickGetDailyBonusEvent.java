/*
 * Records a daily-bonus claim as an analytics event with the gem count and reward day as ordered
 * parameters, and keeps both ints as fields so equality, hashing and the debug string depend on
 * them alone.
 */
package app.analytics.event;

import kotlin.collections.SetsKt;
import app.analytics.events.AnalyticsEvent;
import app.analytics.events.EventParameter;
import app.metrics.util.MetricsUtils;

public final class ClickGetDailyBonusEvent extends AnalyticsEvent {
    public final int dayOfReward;
    public final int gemCount;

    /**
     * Gems come first and the day second, the same order as in the parameter set. Swapping the two
     * int arguments at a call site still compiles.
     */
    public ClickGetDailyBonusEvent(int gemCount, int dayOfReward) {
        super("click_get_daily_bonus", SetsKt.linkedSetOf(new EventParameter[]{
                new EventParameter("get_gem_cnt", gemCount),
                new EventParameter("day_of_reward", dayOfReward)
        }), 2);
        this.gemCount = gemCount;
        this.dayOfReward = dayOfReward;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickGetDailyBonusEvent)) {
            return false;
        }
        ClickGetDailyBonusEvent other = (ClickGetDailyBonusEvent) obj;
        return gemCount == other.gemCount && dayOfReward == other.dayOfReward;
    }

    @Override
    public final int hashCode() {
        int i;
        // Integer.hashCode returns the value itself, so gemCount 10 and dayOfReward 3 hash to 10 *
        // 31 + 3 = 313.
        i = Integer.hashCode(gemCount) * 31;
        return i + Integer.hashCode(dayOfReward);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ClickGetDailyBonus(getGemCnt=");
        stringBuilder.append(gemCount);
        stringBuilder.append(", dayOfReward=");
        return MetricsUtils.appendIntAndString(stringBuilder, dayOfReward, ")");
    }
}
