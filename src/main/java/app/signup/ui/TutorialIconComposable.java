package app.signup.ui;

import Ee.z_2;

import Fe.C_2;

import R.k0_2;

import U.l_2;
import U.p_2;

import ui.colors.MaterialColors;

import Re.e_2;

/**
 * Two bodies selected by index. Both draw the same icon with MaterialColors.iconTint, so either
 * instance renders identically.
 */
public final class TutorialIconComposable implements e_2 {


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
                l_2 $composer = (l_2) composer;
                p_2 $composer1;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) changed).intValue() & 0xb) == 2 && ($composer1 = (p_2) $composer).B()) {
                    $composer1.P();
                } else {
                    k0_2.a(C_2.x0(2131231065, $composer, 0), null, null, MaterialColors.iconTint, $composer, 56, 4);
                }
                return z_2.a;
            }

            // Any index other than 0 lands here, including the one held by secondIcon.
            default: {
                l_2 $composer = (l_2) composer;
                p_2 $composer1;
                if ((((Number) changed).intValue() & 0xb) == 2 && ($composer1 = (p_2) $composer).B()) {
                    $composer1.P();
                } else {

                    k0_2.a(C_2.x0(2131231065, $composer, 0), null, null, MaterialColors.iconTint, $composer, 56, 4);

                }
                return z_2.a;
            }
        }

    }

}
