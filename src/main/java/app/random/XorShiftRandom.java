/*
 * Keeps five words of xor-shift state and an additive counter in mutable fields, and advances all
 * of them on every nextInt2 call. nextBits takes its top bits from that call.
 */
package app.random;

import java.io.Serializable;

/**
 * Xor-shift pseudorandom number generator with an additive counter.
 */
public final class XorShiftRandom extends RandomBase implements Serializable {
    public int x;
    public int y;
    public int z;
    public int w;
    public int v;
    public int addend;

    @Override
    public final int nextBits(int bitCount) {
        return (nextInt2() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt2() {
        int t = x;
        t = t ^ (t >>> 2);
        x = y;
        y = z;
        z = w;
        int v0 = v;
        w = v0;
        t = (t ^ (t << 1)) ^ v0 ^ (v0 << 4);
        v = t;
        // Each output is the new v plus the counter after adding 362437, and both wrap on overflow
        // as int arithmetic does.
        addend += 362437;
        return t + addend;
    }
}
