/*
 * Stores the arguments for UrlVideoPlayer, so invoking it with a Composer calls UrlVideoPlayer
 * again with those same values.
 */
package app.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class UrlLoadAction(
    val url: String,
    val config: Modifier,
    val maxRetries: Int,
    val intervalMillis: Long,
    val enabled: Boolean,
    val onResult: () -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changedFlags value is ignored; instead the stored changed value, with its
     * lowest bit set, goes through updateChangedFlags.
     */
    override operator fun invoke(composer: Composer, changedFlags: Int) =
        UrlVideoPlayer(url, config, maxRetries, intervalMillis, enabled, onResult, composer, updateChangedFlags(changed or 1))
}
