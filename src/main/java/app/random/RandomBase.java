package app.random;

import platform.AndroidVersion;
import platformrandom.PlatformRandom;
import app.ui5.AppUiHelpers;

/**
 * Base class for the random number generators, built on nextBits and nextInt2.
 */
public abstract class RandomBase {

    public static final SerializableRandom serializableRandom = new SerializableRandom();

    public static final AbstractRandom defaultRandom;

    static {
        Integer sdkInt = AndroidVersion.SDK_INT;

        // Releases below API 34 use the legacy implementation
        if (sdkInt != null && sdkInt.intValue() < 34) {
            defaultRandom = new LegacyRandom();
        } else {
            defaultRandom = new PlatformRandom();
        }
    }

    /** Generates at most 32 random bits. */
    public abstract int nextBits(int bitCount);

    /** Returns a random integer of 32 bits. */
    public abstract int nextInt2();

    public long nextLong2() {
        // The low draw is added as a signed int, so a negative low value borrows from the high
        // half. For example, high 1 and low -1 give 4294967295.
        return (((long) nextInt2()) << 32) + nextInt2();
    }

    public float nextFloat2() {
        // 24 bits divided by 2^24 gives a value in [0, 1) in steps of 2^-24. The maximum is
        // (2^24-1)/2^24.
        return nextBits(24) / (float) (1 << 24);
    }

    /**
     * Generates an [Int] random number uniformly distributed between the specified [from] (inclusive) and [until] (exclusive) bounds.
     */
    public int nextIntBetween(int from, int until) {
        // An empty or reversed range is rejected. For example, from == until throws.
        if (!(until > from)) {
            String message = AppUiHelpers.randomRangeMessage(from, until);
            throw new IllegalArgumentException(message.toString());
        }

        int n = until - from;

        // n == MIN_VALUE means the range holds exactly 2^31 values. For example, from -2^31 and
        // until 0 give nextBits(31) + from.
        if (n > 0 || n == Integer.MIN_VALUE) {
            if (((-n & n) == n)) {  // n is a power of 2
                int bitCount = 31 - Integer.numberOfLeadingZeros(n);
                return nextBits(bitCount) + from;
            } else {
                while (true) {
                    int bits = nextInt2() >>> 1;
                    int value = bits % n;
                    // The sum overflows to negative only when bits falls in the final partial
                    // block of size n. That draw is retried so small remainders are not favoured.
                    if (bits - value + (n - 1) >= 0) {
                        return value + from;
                    }
                }
            }
        } else {
            int rn;
            // n <= 0 means the range spans more than 2^31 values. Full ints are drawn until one
            // lands inside.
            while ((from > (rn = nextInt2())) || rn >= until) {}
            return rn;
        }
    }

    /**
     * Generates a [Long] random number uniformly distributed between the specified [from] (inclusive) and [until] (exclusive) bounds.
     */
    public long nextLongBetween(long from, long until) {
        if (!(until > from)) {
            String message = AppUiHelpers.randomRangeMessage(from, until);
            throw new IllegalArgumentException(message.toString());
        }

        long n = until - from;

        if (n > 0) {
            long rnd;
            if ((-n & n) == n) {  // n is a power of 2
                int nLow = (int) n;
                int nHigh = (int) (n >>> 32);

                // A nonzero low half means n <= 2^31. nHigh == 1 means n == 2^32. Otherwise the
                // high bits are drawn separately. For example, n = 2^40 gives 8 high bits plus 32
                // low bits.
                if (nLow != 0) {
                    int bitCount = 31 - Integer.numberOfLeadingZeros(nLow);
                    rnd = nextBits(bitCount) & 0xFFFFFFFFL;
                } else if (nHigh == 1) {
                    rnd = nextInt2() & 0xFFFFFFFFL;
                } else {
                    int bitCount = 31 - Integer.numberOfLeadingZeros(nHigh);
                    rnd = ((long) nextBits(bitCount) << 32) + (nextInt2() & 0xFFFFFFFFL);
                }
                return rnd + from;
            } else {
                while (true) {
                    long bits = nextLong2() >>> 1;
                    rnd = bits % n;
                    if (bits - rnd + (n - 1L) >= 0L) {
                        return rnd + from;
                    }
                }
            }
        } else {
            // n <= 0 means the range exceeds Long.MAX_VALUE. Full longs are drawn until one is in
            // range.
            while (true) {
                long rnd = nextLong2();
                if (from <= rnd && rnd < until) {
                    return rnd;
                }
            }
        }
    }
}
