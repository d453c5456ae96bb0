/*
 * Adds a share of each incoming pointer offset to a shared float state, then passes the new sum
 * through a floor step against a fixed threshold.
 */
package app.button;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputChange;

import app.ui.gacha.StateHolderFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.font.util.e_2;

public final class PointerVelocityUpdater implements Function2 {

    public final MutableFloatState velocity;
    public final float threshold;

    public PointerVelocityUpdater(MutableFloatState state, float f) {
        threshold = f;
        velocity = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        PointerInputChange change = (PointerInputChange) obj;
        long l = e_2.a(obj1);
        MutableFloatState state = velocity;
        // The sum of the absolute values of e_2.e(l) and e_2.f(l) is divided by 3 and added, so 10
        // with components 6 and -3 becomes 10 + 9/3 = 13, which then goes to clampMin with
        // threshold.
        float param3 = state.getFloatValue() + (Math.abs(e_2.e(l)) +
                Math.abs(e_2.f(l))) / 3;
        state.setFloatValue(StateHolderFactory.clampMin(param3, threshold));
        return Unit.INSTANCE;
    }
}
