/*
 * Two-argument function that receives a Composer and calls one of three composables with the
 * stored enabled flag and ActionDispatcher, passing changedBits with its lowest bit set through
 * updateChangedFlags; kind, fixed at construction, selects which composable is called.
 */
package app.gacha.sticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.character.viewmodel.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InventoryActionInvoker implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final ActionDispatcher content;
    public final int changedBits;

    public InventoryActionInvoker(boolean enabled, ActionDispatcher content, int changedBits, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Each kind restarts a different composable with the same arguments.
        switch (kind) {
            case 0:
                // ORing 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them, so e.g. changedBits 6 is passed on as 7.
                GachaUi.LabelButton(this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                GachaUi.ActionButton(this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, for example 2 or -1, lands on the inventory screen's
            // button.
            default:
                InventoryUi.ActionButton(this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
