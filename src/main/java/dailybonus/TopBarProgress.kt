package dailybonus

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.unit.Density

/**
 * The invite screen's top bar fraction for the current scroll: 1 - (bar height - offset) / bar
 * height, which is the scrolled offset over the bar's height. Nothing clamps it: offset 0 gives 0,
 * and an offset beyond the bar's height gives more than 1.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class TopBarProgress(
    private val scrollState: ScrollState,
    private val density: Density,
) : () -> Float {
    override fun invoke(): Float {
        val barHeightPx = with(density) { TopAppBarDefaults.TopAppBarExpandedHeight.toPx() }
        val remaining = barHeightPx - scrollState.value
        return 1f - remaining / barHeightPx
    }
}
