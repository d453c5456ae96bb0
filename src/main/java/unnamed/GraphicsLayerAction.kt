/*
 * Callback that either configures a GraphicsLayerScope from two suppliers or runs one of two
 * optional actions chosen by a Boolean. In case 0 both suppliers must be set, or the !! throws,
 * and each is called again at every use rather than read once.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import m0.a
import m0.e
import m0.f
import n0.i
import n0.k
import n0.t
import n0.v
import n0.w

// Zoom/offset graphics layer, or a callback picked by a boolean, chosen by case
class GraphicsLayerAction(
    val offset: (() -> Any?)?,
    val alpha: (() -> Any?)?,
    private val case: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (case) {
            0 -> {
                val receiver0 = p1 as GraphicsLayerScope
                val currentOffset0 = offset!!
                val currentAlpha0 = alpha!!
                // The negated Offset.e of the offset's value, scaled by the alpha supplier's
                // float, goes to v; for example 10 and 2 give -20.
                val finite = -Offset.e((currentOffset0() as Offset).a)
                receiver0.v((currentAlpha0() as Number).toFloat() * finite)
                val finite2 = -Offset.f((currentOffset0() as Offset).a)
                receiver0.w((currentAlpha0() as Number).toFloat() * finite2)
                receiver0.i((currentAlpha0() as Number).toFloat())
                receiver0.k((currentAlpha0() as Number).toFloat())
                receiver0.t(n0.Q_2.j(0f, 0f))
            }
            // Case 1 and any other value behave alike: true runs offset, false runs alpha, a null
            // action does nothing and the result is dropped.
            1 -> {
                val receiver1 = p1 as Boolean
                if (receiver1) {
                    offset?.invoke()
                } else {
                    alpha?.invoke()
                }
            }
            else -> {
                val receiver2 = p1 as Boolean
                if (receiver2) {
                    offset?.invoke()
                } else {
                    alpha?.invoke()
                }
            }
        }
    }
}
