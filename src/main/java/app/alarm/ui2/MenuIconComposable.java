/*
 * Composable lambda whose index selects one of three bodies: INSTANCE, INSTANCE2 and INSTANCE3
 * carry indexes 0, 1 and 2, and MenuLambdas and ToolbarLambdas wrap them. Each body casts its two
 * arguments to a Composer and a Number of changed flags. It skips to the group end when the masked
 * flags equal 2 and the composer is skipping. Otherwise it passes a resource looked up through
 * C_2.x0 and opaque white to k0_2.a. It returns z_2.a.
 */
package app.alarm.ui2;

import Ee.z_2;

import Fe.C_2;

import R.k0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import g0.o_2;

import androidx.compose.ui.graphics.ColorKt;

import n0.x_2;


import kotlin.jvm.functions.Function2;

public final class MenuIconComposable implements Function2 {

    /**
     * Case 0 and case 1 have their own branches, so every other value, including 2, falls through
     * to default.
     */
    public final int index;

    public static final MenuIconComposable INSTANCE = new MenuIconComposable(0);
    public static final MenuIconComposable INSTANCE2 = new MenuIconComposable(1);

    public static final MenuIconComposable INSTANCE3 = new MenuIconComposable(2);
    public MenuIconComposable(int index){
        this.index = index;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.index) {
            case 0: {
                Composer $composer = (Composer) composer;
                ComposerImpl $composer1;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) changed).intValue() & 0xb) == 2 && ($composer1 = (ComposerImpl) $composer).getSkipping()) {
                    $composer1.skipToGroupEnd();
                } else {


                    // ColorKt.Color(-1) takes the ARGB int 0xFFFFFFFF, opaque white. Unlike the
                    // other two branches, index 0 passes an empty string and null as the second
                    // and third arguments.
                    k0_2.a(C_2.x0(2131231153, $composer, 0), "", null, ColorKt.Color(-1), $composer, 3128, 4);

                }

                return z_2.a;

            }
            case 1:{
                Composer $composer = (Composer) composer;
                ComposerImpl $composer1;
                if ((((Number) changed).intValue() & 0xb) == 2 && ($composer1 = (ComposerImpl) $composer).getSkipping()) {
                    $composer1.skipToGroupEnd();
                } else {

                    long onBackgroundColor = ColorKt.Color(-1);
                    int composeIcon = 2131231064;
                    // The third argument is c_2.n applied to o_2.a with 34, where index 0 passes
                    // null. The default branch repeats this call with a different resource id.
                    k0_2.a(C_2.x0(composeIcon, $composer, 0), null, androidx.compose.foundation.layout.c_2.n(o_2.a,34), onBackgroundColor, $composer, 432, 0);

                }

                 return z_2.a;
            }

            default: {
                Composer $composer = (Composer) composer;
                ComposerImpl $composer1;
                if ((((Number) changed).intValue() & 0xb) == 2 && ($composer1 = (ComposerImpl) $composer).getSkipping()) {
                    $composer1.skipToGroupEnd();
                } else {

                    long onBackgroundColor = ColorKt.Color(-1);
                    int composeIcon = 2131231066;
                    k0_2.a(C_2.x0(composeIcon, $composer, 0), null, androidx.compose.foundation.layout.c_2.n(o_2.a,34) , onBackgroundColor, $composer, 432, 0);

                }

                return z_2.a;
            }
        }
    }
}
