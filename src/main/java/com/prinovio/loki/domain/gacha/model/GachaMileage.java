/*
 * Value object wrapping a single int mileage, with equality, hashing and toString all derived from
 * that one field.
 */
package com.prinovio.loki.domain.gacha.model;

public final class GachaMileage {
    public final int mileage;

    public GachaMileage(int mileage) {
        this.mileage = mileage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(other instanceof GachaMileage)) return false;
        GachaMileage that = (GachaMileage) other;
        return this.mileage == that.mileage;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(mileage);
    }

    @Override
    public String toString() {
        return "GachaMileage(mileage=" + mileage + ")";
    }
}
