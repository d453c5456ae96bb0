/*
 * Composable lambda taking a Composer and an int that calls one of two IconResources entry points
 * by kind: 0 calls ProfileUpdateScreen and any other value calls ProfileUpdatePane, each with the
 * stored callbacks.
 */
package app.ui.profile;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import resources.IconResources;

public final class ProfileUpdateLambda implements Function2 {
    public final int $changed;
    public final Function1 $callbacks;
    public final int kind;

    public ProfileUpdateLambda(Function1 navResultHandler2, int i, int i2) {
        this.kind = i2;
        this.$callbacks = navResultHandler2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Bit 0 is ORed into the stored $changed before the value is passed through
                // U.d_2.e0 to the callee.
                IconResources.ProfileUpdateScreen(this.$callbacks, composer, U.d_2.e0(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                IconResources.ProfileUpdatePane(this.$callbacks, composer, U.d_2.e0(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
