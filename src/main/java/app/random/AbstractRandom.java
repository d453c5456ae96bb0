/*
 * Serves every draw from the java.util.Random that the subclass returns from getRandom(), which is
 * called again on each draw.
 */
package app.random;

import java.util.Random;

/**
 * Random generator backed by the java.util.Random returned by getRandom().
 */
public abstract class AbstractRandom extends RandomBase {
    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits. The mask -bitCount >> 31 is all ones for bitCount 1 to 32
        // and zero for 0, so bitCount 8 yields 0 to 255 and bitCount 0 yields 0.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final float nextFloat2() {
        return getRandom().nextFloat();
    }

    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    public final int nextInt(int untilExclusive) {
        return getRandom().nextInt(untilExclusive);
    }

    @Override
    public final long nextLong2() {
        return getRandom().nextLong();
    }
}
