/*
 * Holds a clickable icon's size, enabled flag, handler and two flag words, and calls
 * IconComposables.ClickableIcon on each invoke; only changedFlags goes through updateChangedFlags,
 * while flags is passed on unchanged.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.icon.IconComposables

class ClickableIconContent(
    val width: Int,
    val height: Int,
    val enabled: Boolean,
    val onClick: () -> Any?,
    val changedFlags: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        IconComposables.ClickableIcon(width, height, enabled, onClick, composer, updatedFlags, flags)
    }
}
