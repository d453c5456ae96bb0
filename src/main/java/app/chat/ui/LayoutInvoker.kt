/*
 * Re-invokes showPositionedImage with the arguments captured at construction. It ignores the
 * incoming changed value and instead passes the stored flags, with bit 1 set, through
 * updateChangedFlags.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat.components.showPositionedImage

class LayoutInvoker(
    private val primary: Int,
    private val secondary: Int,
    private val enabled: Boolean,
    private val onPositioned: Function1<Any?, Unit>,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        showPositionedImage(primary, secondary, enabled, onPositioned, composer, updateChangedFlags(flags or 1))
    }
}
