/*
 * Passes bit, int, bounded int and long draws to the shared defaultRandom chosen in RandomBase,
 * and keeps no state of its own.
 */
package app.random;

import java.io.Serializable;

/**
 * Serializable generator that delegates to RandomBase.defaultRandom.
 */
public final class SerializableRandom extends RandomBase implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return RandomBase.defaultRandom.nextBits(bitCount);
    }

    @Override
    public final float nextFloat2() {
        throw null;
    }

    @Override
    public final int nextInt2() {
        return RandomBase.defaultRandom.nextInt2();
    }

    @Override
    public final int nextIntBetween(int from, int until) {
        // The whole bounded draw is delegated, so the range check and the rejection loop run
        // inside defaultRandom.
        return RandomBase.defaultRandom.nextIntBetween(from, until);
    }

    @Override
    public final long nextLong2() {
        return RandomBase.defaultRandom.nextLong2();
    }

    @Override
    public final long nextLongBetween(long from, long until) {
        throw null;
    }
}
