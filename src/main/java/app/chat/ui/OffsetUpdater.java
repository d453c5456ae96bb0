/*
 * Records a moved item's position. Given an Offset, it stores that point shifted by fixed dx and
 * dy under the item's id in a map-valued MutableState.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import app.avatar.state.ItemData;
import app.font.util.Offset;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class OffsetUpdater implements Function1 {
    public final float dx;
    public final float dy;
    public final ItemData key;
    public final MutableState state;

    public OffsetUpdater(MutableState mutableState, ItemData itemData, float f, float f2) {
        this.state = mutableState;
        this.key = itemData;
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        long packedValue = ((Offset) obj).packedValue;
        MutableState mutableState = this.state;
        Map mapMutableMap = MapsKt.toMutableMap((Map) mutableState.getValue());
        ItemData itemData = this.key;
        // For example, offset (10, 5) with dx 2 and dy -1 stores the pair (12.0, 4.0). Any
        // existing entry for the same id is replaced.
        float x = Offset.getX(packedValue) + this.dx;
        float y = Offset.getY(packedValue) + this.dy;
        mapMutableMap.put(itemData.id, new Pair(x, y));
        // The change is written as a new immutable map through setValue rather than by editing the
        // map the state already holds.
        mutableState.setValue(MapsKt.toMap(mapMutableMap));
        return Unit.INSTANCE;
    }
}
