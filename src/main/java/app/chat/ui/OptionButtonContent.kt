/*
 * Packages one of two button composables as a (Composer, Int) lambda that calls it with captured
 * arguments. The public constructors fix kind to 0 for a ViewMode button or 1 for a ButtonOption
 * button and store that object untyped. invoke then casts it back and calls the matching
 * composable.
 */
package app.chat.ui

import buttons.OptionButtons
import common.Composables
import app.avatar.state.ViewMode
import options.ButtonOption
import androidx.compose.runtime.Composer
import runtime.RuntimeSupport
import ui.Modifier

/**
 * subject is a ViewMode when kind is 0 and a ButtonOption otherwise. Only the two constructors
 * below set kind, which keeps the casts in invoke consistent.
 */
class OptionButtonContent private constructor(
    val kind: Int,
    val subject: Any?,
    val label: String,
    val radius: Float,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    constructor(
        viewMode: ViewMode,
        label: String,
        radius: Float,
        onClick: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(0, viewMode, label, radius, onClick, modifier, changedFlags)

    constructor(
        label: String,
        radius: Float,
        option: ButtonOption,
        onClick: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(1, option, label, radius, onClick, modifier, changedFlags)

    /**
     * The changed argument is not read. Flags come from the stored changedFlags with bit 1 set,
     * passed through RuntimeSupport.updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val viewMode = subject as ViewMode
                val flags: Int = RuntimeSupport.updateChangedFlags(changedFlags or 1)
                Composables.viewModeButton(viewMode, label, radius, onClick, modifier, composer, flags)
            }
            else -> {
                val option = subject as ButtonOption
                val flags: Int = RuntimeSupport.updateChangedFlags(changedFlags or 1)
                OptionButtons.optionButton(label, radius, option, onClick, modifier, composer, flags)
            }
        }
    }
}
