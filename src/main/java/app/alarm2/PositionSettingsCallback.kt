/*
 * Holds the arguments for a Live2DView and, when called as a function from composable code, passes
 * them to it unchanged and in the same order.
 */
package app.alarm2

import androidx.compose.runtime.Composable
import com.prinovio.loki.domain.contents.model.PositionSettings

class PositionSettingsCallback(
    val modelPath: String,
    val emotionName: String,
    val positionSettings: PositionSettings,
    val onReady: Function0<*>,
    val isActive: Boolean,
    val enableEmotion: Boolean,
) {
    @Composable
    operator fun invoke() {
        Live2DView(
            modelPath,
            emotionName,
            positionSettings,
            onReady,
            isActive,
            enableEmotion,
        )
    }
}
