/*
 * Composable content that places a Spacer sized from the captured padding. Both index branches run
 * the same body: they skip when the flags ANDed with 11 equal 2 and the composer is skipping, and
 * otherwise emit a Spacer whose modifier is a_2.n applied to g0.o_2.a, the padding and the
 * constant 14.
 */
package app.gacha.ui;

import spacing.SettingsComposable;

public final class PaddedContentLambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final float padding;

    /**
     * The padding comes first and the branch index second, which is the reverse of the field
     * declaration order.
     */
    public PaddedContentLambda(float f, int i) {
        this.index = i;
        this.padding = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    androidx.compose.runtime.ComposerImpl composerImpl;
                    // The skip check casts the composer to ComposerImpl, which throws for any
                    // other Composer implementation.
                    if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        SettingsComposable.Spacer(composer, androidx.compose.foundation.layout.a_2.n(g0.o_2.a, this.padding, 14));
                    }
                    return Ee.z_2.a;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    androidx.compose.runtime.ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        SettingsComposable.Spacer(composer, androidx.compose.foundation.layout.a_2.n(g0.o_2.a, this.padding, 14));
                    }
                    return Ee.z_2.a;
                }
        }
    }
}
