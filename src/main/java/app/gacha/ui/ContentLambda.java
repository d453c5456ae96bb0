package app.gacha.ui;

import progress.BatteryProgressKt;

public final class ContentLambda implements Re.e_2 {
    public final int total;
    public final int count;
    public final float percent;
    public final g0.r_2 modifier;
    public final long color;
    public final n0.r_2 brush;
    public final int changed;

    public ContentLambda(int total, int count, float percent, g0.r_2 modifier, long color, n0.r_2 brush, int changed) {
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
        U.l_2 composer = (U.l_2) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only type-checked and its value is ignored. changed gets bit 0
        // set, e.g. 6 becomes 7, while an odd value stays the same.
        BatteryProgressKt.ProgressBar(this.total, this.count, this.percent, this.modifier, this.color, this.brush, composer, U.d_2.e0(this.changed | 1));
        return Ee.z_2.a;
    }
}
