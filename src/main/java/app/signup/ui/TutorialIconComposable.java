/*
 * Composable lambda with two shared instances, firstIcon (index 0) and secondIcon (index 1), which
 * TutorialLambdasE and TutorialLambdasF wrap. Both branches do the same work. They skip to the
 * group end when the changed flags masked with 0xb equal 2 and the composer is skipping. Otherwise
 * they pass the same C_2.x0 resource and MaterialColors.iconTint to k0_2.a. They then return
 * Unit.INSTANCE.
 */
package app.signup.ui;

import kotlin.Unit;

import Fe.C_2;

import R.k0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import ui.colors.MaterialColors;

import kotlin.jvm.functions.Function2;

public final class TutorialIconComposable implements Function2 {


    /**
     * Only case 0 and default are distinguished. Because both branches are identical, the index
     * does not change the output.
     */
    public final int index;
    public static final TutorialIconComposable firstIcon = new TutorialIconComposable(0);
    public static final TutorialIconComposable secondIcon = new TutorialIconComposable(1);

    public TutorialIconComposable(int index) {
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
                    k0_2.a(C_2.x0(2131231065, $composer, 0), null, null, MaterialColors.iconTint, $composer, 56, 4);
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer $composer = (Composer) composer;
                ComposerImpl $composer1;
                if ((((Number) changed).intValue() & 0xb) == 2 && ($composer1 = (ComposerImpl) $composer).getSkipping()) {
                    $composer1.skipToGroupEnd();
                } else {

                    k0_2.a(C_2.x0(2131231065, $composer, 0), null, null, MaterialColors.iconTint, $composer, 56, 4);

                }
                return Unit.INSTANCE;
            }
        }

    }

}
