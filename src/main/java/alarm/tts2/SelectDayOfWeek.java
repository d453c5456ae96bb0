/*
 * Schedule action carrying one day-of-week number. Equality, hash and string form depend only on
 * that int.
 */
package alarm.tts2;

import app.metrics.util.MetricsUtils;

public final class SelectDayOfWeek implements ScheduleAction {
    public final int dayOfWeek;

    public SelectDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof SelectDayOfWeek)) {
            return false;
        }

        return this.dayOfWeek == ((SelectDayOfWeek)object).dayOfWeek;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.dayOfWeek);
    }

    @Override
    public final String toString() {
        // For day 3 this yields "SelectDayOfWeek(dayOfWeek=3)".
        return MetricsUtils.appendIntAndString(new StringBuilder("SelectDayOfWeek(dayOfWeek="), this.dayOfWeek, ")");
    }
}
