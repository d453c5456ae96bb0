/*
 * Supplies the horizontal offset for swipe-to-dismiss content. It takes the box's current offset
 * rounded to whole pixels, negated when reverse is set, with y always 0. requireOffset throws if
 * the offset has not been set yet.
 */
package app.callbacks

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

public class ReverseOffsetProvider(
  public val state: SwipeToDismissBoxState,
  public val reverse: Boolean,
) : Function1<Density, IntOffset> {
  public override fun invoke(density: Density): IntOffset {
    var padding = state.requireOffset().roundToInt()
    var offset = padding
    if (reverse) {
      // Example: an offset of 12.6 rounds to 13, and becomes -13 when reversed.
      offset = -padding
    }
    var offsetPx = IntOffset(offset, 0)
    return offsetPx
  }
}
