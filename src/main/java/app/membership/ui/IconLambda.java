/*
 * Draws one of two icon painters inside a two-argument composable function, picking the resource
 * by variant and skipping the work when the composer allows it. The shared FIRST and SECOND
 * instances are the only ones created here.
 */
package app.membership.ui;

import R.k0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n0.x_2;
import androidx.compose.ui.graphics.ColorKt;

public final class IconLambda implements Function2 {
    public final int variant;
    /**
     * FIRST uses variant 0 and SECOND uses variant 1, which falls to the default branch.
     */
    public static final IconLambda FIRST = new IconLambda(0);
    public static final IconLambda SECOND = new IconLambda(1);

    public IconLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        ComposerImpl composerImpl;
        switch (this.variant) {
            // composerObject must be a Composer and changed a Number, or the casts throw
            // ClassCastException. The ComposerImpl cast runs only when the masked value is 2.
            case 0 -> {
                Composer composer = (Composer) composerObject;
                // skip drawing when the composer reports nothing changed
                if ((((Number) changed).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Loads the painter for the fixed resource id through the composer. The
                    // painter and a fixed color are then passed to k0_2.a with constant flag
                    // arguments.
                    Painter painter = PainterResources_androidKt.painterResource(2131231064, composer, 0);
                    k0_2.a(painter, null, null, ColorKt.Color(0xFFFFFFFFL), composer, 3128, 4);
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerObject;
                // This is the same test as the first branch. A changed value of 2 or 6 masks to 2
                // and may skip, while 3 masks to 3 and always draws.
                if ((((Number) changed).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Only the resource id differs from variant 0. Every other argument passed to
                    // k0_2.a is identical.
                    Painter painter = PainterResources_androidKt.painterResource(2131231070, composer, 0);
                    k0_2.a(painter, null, null, ColorKt.Color(0xFFFFFFFFL), composer, 3128, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
