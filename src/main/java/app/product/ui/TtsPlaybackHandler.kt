/*
 * Stores the seven arguments of a ProductItem call so the composable can be invoked later without
 * parameters. They are passed by position, so the field order must match ProductItem's parameter
 * order.
 */
package app.product.ui

import androidx.compose.runtime.Composable
import app.notification.NotificationActionHandler
import com.prinovio.loki.domain.contents.model.TtsProduct

class TtsPlaybackHandler(
    val isPlaying: Boolean,
    val isDownloaded: Boolean,
    val ttsProduct: TtsProduct,
    val showStopButton: Boolean,
    val onStopTts: () -> Unit,
    val onPlayTts: (TtsProduct) -> Unit,
    val onClick: NotificationActionHandler
) {
    // Renders the product item again with the captured arguments.
    @Composable
    operator fun invoke() {
        ProductItem(
            isPlaying,
            isDownloaded,
            ttsProduct,
            showStopButton,
            onStopTts,
            onPlayTts,
            onClick
        )
    }
}
