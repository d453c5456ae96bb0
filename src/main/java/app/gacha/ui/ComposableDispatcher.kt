/*
 * Renders one of six composables chosen by kind, each given only the modifier. Kinds 0 through 4
 * map to the logo, the saved-image notice, the fade icon, the info icon and the separator, and any
 * other value shows the empty state.
 */
package app.gacha.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import branding.AnimatedFadeIcon
import branding.LogoPlaceholder
import icons.InfoIcon
import notices.SavedImageNotice
import notices.SeparatorLine
import placeholders.GachaEmptyState

class ComposableDispatcher(
    private val modifier: Modifier,
    private val changedBits: Int,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> LogoPlaceholder(modifier)
            1 -> SavedImageNotice(modifier)
            2 -> AnimatedFadeIcon(modifier)
            3 -> InfoIcon(modifier)
            4 -> SeparatorLine(modifier)
            else -> GachaEmptyState(modifier)
        }
    }
}
