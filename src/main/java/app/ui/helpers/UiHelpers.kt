package app.ui.helpers

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import app.avatar.state.FullScreen
import app.avatar.state.FullScreenType
import U.callComposable

/**
 * Helpers that the app's files name on app.ui.helpers.UiHelpers (an R8-merged class that is not in
 * the tree), each written from its callers.
 */
object UiHelpers {
    /** Whether a full-screen chat room shows the character's Live2D model: every type but the illustration. */
    @JvmStatic
    fun isLive2d(state: FullScreen): Boolean = state.type != FullScreenType.ILLUSTRATION

    /**
     * A switch that shows [checked], taps through to [onCheckedChange] while [enabled], run with
     * the given composer.
     */
    @JvmStatic
    fun ToggleRow(checked: Boolean, enabled: Boolean, onCheckedChange: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { Switch(checked = checked, onCheckedChange = { onCheckedChange() }, enabled = enabled) }
}
