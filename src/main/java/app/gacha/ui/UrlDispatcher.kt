/*
 * Passes the url string to one composable chosen by kind: 0 is batteryProgress, 1 is caption, 2 is
 * titleText, and any other value is labelText.
 */
package app.gacha.ui

import androidx.compose.runtime.Composable
import labels.labelText
import visuals.batteryProgress
import widgets.caption
import widgets.titleText

class UrlDispatcher(
    private val url: String,
    private val changedBits: Int,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> batteryProgress(url)
            1 -> caption(url)
            2 -> titleText(url)
            else -> labelText(url)
        }
    }
}
