/*
 * Immutable value holding the integers year, month, date and julianDay plus the double updatedAt.
 * All five fields take part in equals, hashCode and toString, so two instances with the same four
 * integers but different timestamps are distinct.
 */
package app.chat;

import app.animation.IntHashCombiner;

public final class UpdatedDate {
    public final int julianDay;
    public final int month;
    public final double updatedAt;
    public final int year;
    public final int date;

    /**
     * Arguments are stored as given with no range checks, so callers decide how month and date are
     * numbered.
     */
    public UpdatedDate(int year, int month, int date, int julianDay, double updatedAt) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.julianDay = julianDay;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatedDate)) {
            return false;
        }
        UpdatedDate updatedDate = (UpdatedDate) obj;
        return this.year == updatedDate.year && this.month == updatedDate.month && this.date == updatedDate.date && this.julianDay == updatedDate.julianDay && Double.compare(this.updatedAt, updatedDate.updatedAt) == 0;
    }

    @Override
    public final int hashCode() {
        // The year's hash times 31 seeds nested IntHashCombiner.combine calls that fold in month,
        // date and julianDay in that order with 31, and Double.hashCode(updatedAt) is added to the
        // result.
        return Double.hashCode(this.updatedAt) + IntHashCombiner.combine(this.julianDay, IntHashCombiner.combine(this.date, IntHashCombiner.combine(this.month, Integer.hashCode(this.year) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "UpdatedDate(year=" + this.year + ", month=" + this.month + ", date=" + this.date + ", julianDay=" + this.julianDay + ", updatedAt=" + this.updatedAt + ")";
    }
}
