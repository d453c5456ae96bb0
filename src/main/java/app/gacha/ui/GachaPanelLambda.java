/*
 * Composable content that wraps a gacha progress label and bar in ClickableContainer. A
 * StateReader over the captured state is remembered in this slot and handed to the container,
 * while the label, count and total flow on to a GachaProgressLambda that becomes the container's
 * content.
 */
package app.gacha.ui;

import app.alarm.ui.ComposeUiHelpers;

public final class GachaPanelLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.State state;
    public final String label;
    public final int count;
    public final int total;

    public GachaPanelLambda(androidx.compose.runtime.State state, String str, int i, int i2) {
        this.state = state;
        this.label = str;
        this.count = i;
        this.total = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // The body is skipped only when the flags ANDed with 11 equal 2 and the composer reports
        // skipping; flags 2 can skip, while flags 3 or 10 always draw.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer;
            // The remembered slot is read and written between startReplaceGroup with this fixed
            // key and endReplaceGroup, so the two calls must stay paired around the lookup.
            composerImpl3.startReplaceGroup(650908381);
            // Reuse the remembered reader; create and store it only on first composition
            Object value = composerImpl3.rememberedValue();
            if (value == U.k.a) {
                value = new StateReader(this.state, 1);
                composerImpl3.updateRememberedValue(value);
            }
            kotlin.jvm.functions.Function0 readState = (kotlin.jvm.functions.Function0) value;
            composerImpl3.endReplaceGroup();
            ComposeUiHelpers.ClickableContainer(readState, c0.c_2.b(-2082373923, new GachaProgressLambda(this.label, this.count, this.total), composerImpl3), composerImpl3, 54);
        }
        return Ee.z_2.a;
    }
}
