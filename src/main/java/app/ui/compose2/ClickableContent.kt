/*
 * Replays one of three button composables with the arguments captured at construction, chosen by
 * kind. All three branches share one argument order and pass the saved changed flags with their
 * lowest bit set. The changed argument given to invoke is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.block.BlockToggleButton
import app.ui.components.NotificationButton
import app.ui.toggle.ToggleButton

internal class ClickableContent(private val checked: Boolean, private val onClick: () -> Unit, private val modifier: Modifier, private val changedFlags: Int, private val kind: Int) : Function2<Composer?, Int, Unit> {

    /**
     * This form always selects kind 0, the notification button. Kind 1 and higher kinds are
     * reachable only through the primary constructor.
     */
    constructor(changedFlags: Int, onClick: () -> Unit, modifier: Modifier, checked: Boolean) : this(checked, onClick, modifier, changedFlags, 0)

    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
    0 -> NotificationButton(updateChangedFlags(changedFlags or 1), onClick, composer, modifier, checked)
    1 -> ToggleButton(updateChangedFlags(changedFlags or 1), onClick, composer, modifier, checked)
    else -> BlockToggleButton(updateChangedFlags(changedFlags or 1), onClick, composer, modifier, checked)
}
    }
}
