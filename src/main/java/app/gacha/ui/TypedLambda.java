/*
 * Defers one of three composables, chosen by index, that each take a count, a typed callback
 * object, the composer and flags; the shared state field is cast to whichever type the chosen
 * branch needs.
 */
package app.gacha.ui;

import app.profile.ActionDispatcher;
import app.screen.ComposeScreens;
import app.ui.common.ComposeHelpersKt;
import app.ui.compose2.UserProfileClickAction;
import app.ui6.UiHelpersKt;
import signup.ui.DispatchLambda;

public final class TypedLambda implements Re.e_2 {
    public final int $changed;
    public final int count;
    public final int index;
    public final Ee.e_2 state;

    /**
     * The arguments run count, state, changed, then index.
     */
    public TypedLambda(int i, Ee.e_2 state, int i2, int i3) {
        this.index = i3;
        this.count = i;
        this.state = state;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        U.l_2 composer = (U.l_2) obj;
        ((Integer) obj2).getClass();
        // The state must match the index, being ActionDispatcher for 0, UserProfileClickAction for
        // 1 and DispatchLambda otherwise, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                // Every branch forces the lowest bit of $changed on before U.d_2.e0, whether the
                // OR happens inline or a line earlier.
                int changed = this.$changed | 1;
                ComposeHelpersKt.actionRow(this.count, (ActionDispatcher) this.state, composer, U.d_2.e0(changed));
                return Ee.z_2.a;
            case 1:
                int changed2 = U.d_2.e0(this.$changed | 1);
                UserProfileClickAction userProfileClickAction = (UserProfileClickAction) this.state;
                UiHelpersKt.showEpisodeNumber(this.count, userProfileClickAction, composer, changed2);
                return Ee.z_2.a;
            default:
                int changed3 = this.$changed | 1;
                ComposeScreens.Section(this.count, (DispatchLambda) this.state, composer, U.d_2.e0(changed3));
                return Ee.z_2.a;
        }
    }
}
