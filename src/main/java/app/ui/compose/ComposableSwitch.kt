package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat3.ChatStateViewModel
import app.ui2.ViewModelScreen

/**
 * Re-invokes a composable of ViewModelScreen with its captured arguments, as its restart scope
 * does; [kind] selects which: 4 showScreen([captured], [flags]), 9 the saved posts screen
 * (app.ui.settings.SettingsScreenKt.PreviewScreen([captured], [flags])), 12 showScreenContent([captured],
 * [target], [flags]).
 */
class ComposableSwitch(
    private val captured: Any?,
    private val target: Any?,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    constructor(captured: Any?, flags: Int, kind: Int) : this(captured, null, flags, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags with the forced-restart bit, whatever changed says.
        when (kind) {
            4 -> ViewModelScreen.showScreen(captured as (Any?) -> Unit, composer, updateChangedFlags(flags or 1))
            9 -> app.ui.settings.SettingsScreenKt.PreviewScreen(captured as (Any?) -> Unit, composer, updateChangedFlags(flags or 1))
            12 -> ViewModelScreen.showScreenContent(captured as (Any?) -> Unit, target as ChatStateViewModel?, composer, updateChangedFlags(flags or 1))
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
