/*
 * Modifier node that measures its content with extra room around it and forwards pointer input to
 * a delegated DensityOwner node running a HandwritingPaddingBlock. It also records whether it has
 * focus. The delegate is created and registered once in the constructor and kept in
 * pointerInputNode, so the pointer callbacks can reach it.
 */
package app.ui4;

import androidx.compose.foundation.text.handwriting.a_2;

import app.layout.PaddedPlacement;

import app.ui.layout.Measurable;
import app.ui.layout.MeasureResult;
import app.ui.layout.MeasureScope;
import app.ui.layout.Placeable;

import app.ui.node.DelegatingNode;
import app.ui.node.LayoutModifierNode;
import app.ui.node.PointerInputModifierNode;

import app.collections.DefaultIdentityProperties;

import app.functions.Function0;

import app.compose.helpers.BaseMetadataDecoder;
import app.input.DensityOwner;
import app.input.EmptyPointerEvent;
import app.input.PointerEvent;
import app.input.PointerEventPass;

import app.ui.focus.FocusEventModifierNode;
import app.ui.focus.FocusState;

public final class HandwritingPaddingNode extends DelegatingNode implements LayoutModifierNode, PointerInputModifierNode, FocusEventModifierNode {
    public boolean focused;
    public Function0 callback;
    public final DensityOwner pointerInputNode;

    public HandwritingPaddingNode(Function0 function0) {
        this.callback = function0;
        HandwritingPaddingBlock HandwritingPaddingBlock = new HandwritingPaddingBlock(this, null);
        PointerEvent pointerEvent = EmptyPointerEvent.instance;
        DensityOwner delegate = new DensityOwner(null, null, null, HandwritingPaddingBlock);
        delegate(delegate);
        this.pointerInputNode = delegate;
    }

    @Override
    public final void onCancelPointerInput() {
        this.pointerInputNode.onCancelPointerInput();
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pointerEventPass, long j) {
        this.pointerInputNode.onPointerEvent(pointerEvent, pointerEventPass, j);
    }

    // Measures the content with extra room for the handwriting bounds and reports its size without that room.
    @Override
    public final MeasureResult measure(MeasureScope measure, Measurable measurable, long j) {
        // Example: if a_2.a rounds to 10 px and a_2.b to 4 px, then i is 8 and i2 is 20. A 108×60
        // measured result is reported as 100×40, and PaddedPlacement receives 4 and 10.
        int m0 = measure.roundToPx(a_2.a);
        int m02 = measure.roundToPx(a_2.b);
        int i = 2 * m02;
        int i2 = 2 * m0;
        Placeable layout = measurable.measure(BaseMetadataDecoder.offsetConstraints(i, j, i2));
        int min = layout.height - i2;
        int min2 = layout.width - i;
        PaddedPlacement content = new PaddedPlacement(m02, m0, 1, layout);
        return measure.layout(min2, min, DefaultIdentityProperties.instance, content);
    }

    @Override
    public final void onFocusEvent(FocusState focusState) {
        // Overwritten on every focus change, whether focus is gained or lost.
        this.focused = focusState.isFocused();
    }
}
