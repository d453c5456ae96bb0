/*
 * Acts as a composable function value: invoking it with a Composer picks one of eight composables
 * by kind and passes that composable the stored callback and modifier. The second int argument is
 * ignored. Instead, the stored changed flags, with their lowest bit set, pass through
 * updateChangedFlags.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class GachaComposableLambda(
    private val callback: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * This constructor takes the same fields with modifier first and callback second, and only
     * reorders them for the primary constructor.
     */
    constructor(
        modifier: Modifier,
        callback: () -> Unit,
        changed: Int,
        kind: Int
    ) : this(callback, modifier, changed, kind)

    override operator fun invoke(composer: Composer, ignored: Int) {
        // Kinds 0 to 6 map to fixed targets, and any other value, negative ones included, falls
        // through to FinishOverlay.
        when (kind) {
            0 -> ClickableIcon(updateChangedFlags(changed or 1), callback, composer, modifier)
            1 -> MathUtils.SettingButton(updateChangedFlags(changed or 1), callback, composer, modifier)
            2 -> StateHolderFactory.ActionButton(updateChangedFlags(changed or 1), callback, composer, modifier)
            3 -> StateHolderFactory.ActionIcon(updateChangedFlags(changed or 1), callback, composer, modifier)
            4 -> ClickableIconButton(updateChangedFlags(changed or 1), callback, composer, modifier)
            5 -> AnimationHost.ShowSheetButton(updateChangedFlags(changed or 1), callback, composer, modifier)
            6 -> PathParser.RestoreButton(updateChangedFlags(changed or 1), callback, composer, modifier)
            else -> FinishOverlay(updateChangedFlags(changed or 1), callback, composer, modifier)
        }
    }
}
