/*
 * Draws a text label followed by a progress bar whose percentage comes from count and total,
 * skipping both when the flags and the composer allow it. The label string is kept in the field
 * named state.
 */
package app.gacha.ui;

import progress.BatteryProgressKt;

public final class GachaProgressLambda implements kotlin.jvm.functions.Function2 {
    public final int count;
    public final int total;
    public final String state;

    /**
     * The first argument is the label text, followed by count and total.
     */
    public GachaProgressLambda(String str, int i, int i2) {
        this.state = str;
        this.count = i;
        this.total = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        androidx.compose.runtime.ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            BatteryProgressKt.ProgressLabel(this.state, composer, 0);
            androidx.compose.ui.Modifier companion = g0.o_2.a;
            float f = 14;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.q(companion,
                    f, 20, f, 0.0f, 8), 24), 1.0f);
            int count = this.count;
            int total = this.total;
            // The percentage is count over total in float, times 100, so 3 of 4 gives 75.0; a
            // total of 0 gives Infinity, or NaN when count is also 0.
            BatteryProgressKt.ProgressBar(total, count, (float) count / total * 100, modifier, 0L, null, composer, 0);
        }
        return Ee.z_2.a;
    }
}
