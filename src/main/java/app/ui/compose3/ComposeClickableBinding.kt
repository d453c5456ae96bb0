/*
 * Stores the arguments of one ClickableIconButton call as a (Composer, Int) -> Unit, and invoke
 * replays them with the given composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.support.ClickableIconButton

/* Re-invokes ClickableIconButton with the captured arguments when its scope recomposes. */
class ComposeClickableBinding(
    val count: Int,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val tint : Long,
    val label: Boolean,
    val dense: Boolean,
    val changedFlags: Int, val defaultFlags: Int): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is ORed into the captured flags, and the incoming flags argument is ignored.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        ClickableIconButton(count, onClick, modifier, tint, label, dense, composer, updatedFlags, defaultFlags)
    }
}
