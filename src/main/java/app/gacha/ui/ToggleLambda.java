/*
 * Defers one of four composables that share the shape flags, composer, modifier and enabled: index
 * 0 calls GachaComposables.drawSelectionOverlay, 1 VolumeIcon, 2 Indicator, and any other index
 * statusIcon. Each call forces the lowest bit of changed on and passes it through U.d_2.e0.
 */
package app.gacha.ui;

import indicators.IndicatorComposables;
import app.feed.MediaComposables;
import status.StatusComposables;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final boolean enabled;
    public final int index;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * General constructor, taking changed first and index second, then modifier and enabled.
     */
    public ToggleLambda(int i, int i2, androidx.compose.ui.Modifier modifier, boolean z) {
        this.index = i2;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
    }

    /**
     * Shortcut that fixes index 0 and so always yields the selection overlay; here the arguments
     * run enabled, modifier, changed.
     */
    public ToggleLambda(boolean z, androidx.compose.ui.Modifier modifier, int i) {
        this.index = 0;
        this.enabled = z;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // obj2 must be a non-null Integer; the cast and getClass on the next line check this, and
        // its value is otherwise unused.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                GachaComposables.drawSelectionOverlay(U.d_2.e0(this.changed | 1), composer, this.modifier, this.enabled);
                return Ee.z_2.a;
            case 1:
                MediaComposables.VolumeIcon(U.d_2.e0(this.changed | 1), composer, this.modifier, this.enabled);
                return Ee.z_2.a;
            case 2:
                IndicatorComposables.Indicator(U.d_2.e0(this.changed | 1), composer, this.modifier, this.enabled);
                return Ee.z_2.a;
            default:
                StatusComposables.statusIcon(U.d_2.e0(this.changed | 1), composer, this.modifier, this.enabled);
                return Ee.z_2.a;
        }
    }
}
