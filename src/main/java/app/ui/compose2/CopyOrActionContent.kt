/*
 * Replays either the copy-id view or the list action view with a captured text and callback. The
 * two public constructors differ only in parameter order, and that order alone sets kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.profile.CopyId
import app.ui.common.ListUtilsAction

internal class CopyOrActionContent private constructor(private val onAction: (String) -> Unit, private val text: String?, private val changedFlags: Int, private val kind: Int) : Function2<Composer?, Int, Unit> {

    /**
     * With the callback first, kind 0 is chosen and CopyId is replayed.
     */
    constructor(onCopyId: (String) -> Unit, text: String?, changedFlags: Int) : this(onCopyId, text, changedFlags, 0)

    /**
     * With the text first, kind 1 is chosen, and any nonzero kind reaches ListUtilsAction.
     */
    constructor(text: String?, onAction: (String) -> Unit, changedFlags: Int) : this(onAction, text, changedFlags, 1)

    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
    0 -> CopyId(updateChangedFlags(changedFlags or 1), onAction, composer, text)
    else -> ListUtilsAction(updateChangedFlags(changedFlags or 1), onAction, composer, text)
}
    }
}
