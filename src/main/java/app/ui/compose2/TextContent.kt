/*
 * Replays TitleSection with every argument captured at construction, which lets it be composed
 * again from a Composer alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.components.TitleSection

internal class TextContent(private val id: Int, private val text: String, private val modifier: Modifier, private val enabled: Boolean, private val shape: n0.J_2, private val onClick: () -> Unit, private val changedFlags: Int, private val defaultFlags: Int) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // defaultFlags is passed through unchanged, while changedFlags gets its lowest bit set
        // first. The changed argument of invoke is ignored.
        TitleSection(id, text, modifier, enabled, shape, onClick, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
