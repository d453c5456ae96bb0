/*
 * Captures every ProgressBar argument at construction and replays them on invoke, so the progress
 * bar can be drawn again later from only a Composer.
 */
package app.gacha.ui;

import progress.BatteryProgressKt;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int total;
    public final int count;
    public final float percent;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final androidx.compose.ui.graphics.Brush brush;
    public final int changed;

    public ContentLambda(int total, int count, float percent, androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Brush brush, int changed) {
        this.total = total;
        this.count = count;
        this.percent = percent;
        this.modifier = modifier;
        this.color = color;
        this.brush = brush;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Before drawing, obj2 must be a non-null Integer: the cast below throws on any other type
        // and getClass throws on null; its value is otherwise ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of changed is forced on before it passes through U.d_2.e0, so 4 becomes
        // 5.
        BatteryProgressKt.ProgressBar(this.total, this.count, this.percent, this.modifier, this.color, this.brush, composer, U.d_2.e0(this.changed | 1));
        return Ee.z_2.a;
    }
}
