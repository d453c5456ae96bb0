/*
 * Handles a transform gesture with a centroid, a zoom factor and a pan, turning them into a
 * clamped offset for a zoomed view. The current position and scale come from getPosition and
 * getScale. The bounds come from the measured size of config, cast to MeasuredNode. Results go out
 * through scaleState, flagState and onUpdate, and through onSpeedChange only when zoom is not 1. A
 * centroid equal to the unspecified value makes the call do nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.font.util.Offset;
import geometry.OffsetPacker;

import kotlin.Unit;

import app.input.CoroutineScopeHolder;
import layout.MeasuredNode;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import stdlib.Ranges;

public final class SpringStep implements Function3 {
    public final MutableState flagState;
    public final Function0 getPosition;
    public final Function0 getScale;
    public final CoroutineScopeHolder config;
    public final Function1 onSpeedChange;
    public final Function1 onUpdate;
    public final MutableFloatState scaleState;

    public SpringStep(Function1 onUpdate, Function0 getPosition, Function0 getScale, CoroutineScopeHolder config, Function1 onSpeedChange, MutableFloatState scaleState, MutableState flagState) {
        this.onUpdate = onUpdate;
        this.getPosition = getPosition;
        this.getScale = getScale;
        this.config = config;
        this.onSpeedChange = onSpeedChange;
        this.scaleState = scaleState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object centroidArg, Object zoomArg, Object panArg) {
        Offset centroid = (Offset) centroidArg;
        float zoom = (Float) zoomArg;
        Offset pan = (Offset) panArg;
        // 9205357640488583168L is the packed (NaN, NaN) value of an unspecified offset
        if (!Offset.sameAs(centroid.packedValue, 9205357640488583168L)) {
            long position = ((Offset) this.getPosition.invoke()).packedValue;
            long panValue = pan.packedValue;
            Function0 getScale = this.getScale;
            float scale = ((Number) getScale.invoke()).floatValue();
            long size = ((MeasuredNode) config).measuredSize;
            // Floored at 1, so zooming out never shrinks below 1: scale 1.2 with zoom 0.5 gives
            // 0.6, which becomes 1.0.
            float newScale = Math.max(1.0F, scale * zoom);
            long centroidValue = centroid.packedValue;
            // Keeps the centroid fixed while scaling: position + scale·centroid −
            // (newScale·centroid + scale·pan); per axis, 10 + 2·50 − (3·50 + 2·5) = −50, later
            // clamped to 0.
            long shifted = Offset.minus(Offset.plus(position, Offset.times(scale, centroidValue)),
                    Offset.plus(Offset.times(newScale, centroidValue), Offset.times(scale, panValue)));
            float x = Offset.getX(shifted);
            // Each axis is bounded by size/scale·(scale−1) using the old scale; width 300 at scale
            // 2 gives 150·1 = 150, and at scale 1 the bound is 0, pinning the offset.
            float overflow = scale - 1.0F;
            // Width and height are packed into the high and low 32 bits of the size
            long clamped = OffsetPacker.pack(Ranges.coerceIn(x, 0.0F, (int) (size >> 32) / scale * overflow),
                    Ranges.coerceIn(Offset.getY(shifted), 0.0F, (int) (size & 0xffffffffL) / scale * overflow));
            Offset clampedOffset = new Offset(clamped);
            MutableFloatState scaleState = this.scaleState;
            // flagState becomes true only when the float state is about to receive a different
            // value on this call.
            Boolean changed = !(scaleState.getFloatValue() == Offset.getX(clamped));
            flagState.setValue(changed);
            scaleState.setFloatValue(Offset.getX(clamped));
            onUpdate.invoke(clampedOffset);
            if (zoom != 1.0F) {
                // getScale is called again after onUpdate rather than reusing newScale, again
                // floored at 1 before it is passed on.
                Float nextScale = Math.max(1.0F, ((Number) getScale.invoke()).floatValue() * zoom);
                this.onSpeedChange.invoke(nextScale);
            }
        }
        return Unit.INSTANCE;
    }
}
