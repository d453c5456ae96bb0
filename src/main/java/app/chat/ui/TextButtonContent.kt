/*
 * Replays a ValueLabel call with its stored text, both colors, click handler and modifier. It
 * ignores p1 and passes the stored flags, with the lowest bit set, through updateChangedFlags.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.packages.ValueLabel

class TextButtonContent(private val text: String, private val color: Long, private val textColor: Long, private val onClick: () -> Unit, private val modifier: Modifier, private val flags: Int) : (Composer, Int) -> Unit {

    override fun invoke(p0: Composer, p1: Int) {
        ValueLabel(text, color, textColor, onClick, modifier, p0, updateChangedFlags(flags or 1))
    }
}
