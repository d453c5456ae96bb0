/*
 * Produces a display value for a captured int according to kind: 0 gives compact text from 1000
 * upward, 1 defers to U.d_2.P, and any other kind gives a Float.
 */
package app.gacha.ui;

import app.util.CompactCountKt;

public final class LabelFormatter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int value;

    /**
     * The value comes first and the kind second.
     */
    public LabelFormatter(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = this.value;
                return i >= 1000 ? CompactCountKt.formatCompactCount(i) : String.valueOf(i);
            case 1:
                return U.d_2.P(this.value);
            default:
                // Value 62 gives 61 / 6.1 = 10.0, and value 1 gives 0.0.
                return Float.valueOf((this.value - 1) / 6.1f);
        }
    }
}
