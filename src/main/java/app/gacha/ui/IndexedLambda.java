/*
 * Defers one of three composables that each take an int value, flags, a composer and a modifier:
 * index 0 calls GachaComposables.drawGradeIcon, index 1 WidgetComposables.ValueWidget, and any
 * other index AppUiHelpers.ValueItem.
 */
package app.gacha.ui;

import app.ui5.AppUiHelpers;
import widgets.WidgetComposables;

public final class IndexedLambda implements Re.e_2 {
    public final int changed;
    public final int index;
    public final g0.r_2 modifier;

    /**
     * The first argument is the displayed value and the last one picks the branch, so callers must
     * keep that order.
     */
    public IndexedLambda(int i, g0.r_2 modifier, int i2, int i3) {
        this.index = i3;
        this.value = i;
        this.modifier = modifier;
        this.changed = i2;
    }

    public final int value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        U.l_2 composer = (U.l_2) obj;
        ((Integer) obj2).getClass();
        switch (this.index) {
            case 0:
                GachaComposables.drawGradeIcon(this.value, U.d_2.e0(this.changed | 1), composer, this.modifier);
                return Ee.z_2.a;
            case 1:
                WidgetComposables.ValueWidget(this.value, U.d_2.e0(this.changed | 1), composer, this.modifier);
                return Ee.z_2.a;
            default:
                AppUiHelpers.ValueItem(this.value, U.d_2.e0(this.changed | 1), composer, this.modifier);
                return Ee.z_2.a;
        }
    }
}
