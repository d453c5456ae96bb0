/*
 * Replays one of four text-based composables with a captured text, modifier and int, and kind
 * chooses which one. The two public constructors differ only in parameter order, and that order
 * sets kind 0 or 1. Most branches treat flags as the changed flags and add their lowest bit, but
 * kind 1 uses the fields the other way round.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.common.RemoteImageLink
import app.ui.content.titledText
import app.ui.theme.showEpisodeNumber
import app.ui6.showLabeledText

internal class TextActionContent(private val param: Int, private val text: String, private val modifier: Modifier, private val flags: Int, private val kind: Int) : Function2<Composer?, Int, Unit> {

    /**
     * With text and then param, kind 0 is chosen, the labeled text.
     */
    constructor(text: String, param: Int, modifier: Modifier, flags: Int) : this(param, text, modifier, flags, 0)

    /**
     * With text, modifier and then param, kind 1 is chosen, the remote image link.
     */
    constructor(text: String, modifier: Modifier, param: Int, flags: Int) : this(param, text, modifier, flags, 1)

    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
    0 -> showLabeledText(param, updateChangedFlags(flags or 1), composer, modifier, text)
    // Here param carries the changed flags and flags the default mask.
    1 -> RemoteImageLink(updateChangedFlags(param or 1), flags, composer, modifier, text)
    // Kinds 2 and higher are reachable only through the primary constructor.
    2 -> titledText(param, updateChangedFlags(flags or 1), composer, modifier, text)
    else -> showEpisodeNumber(param, updateChangedFlags(flags or 1), composer, modifier, text)
}
    }
}
