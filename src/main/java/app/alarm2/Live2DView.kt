package app.alarm2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.live2d2.toTransformation
import app.ui.gacha.StateHolderFactory
import com.prinovio.loki.core.graphics.live2d.NativeCallback
import com.prinovio.loki.core.graphics.live2d.composable.Live2D
import com.prinovio.loki.domain.contents.model.PositionSettings
import java.io.File

/**
 * The character's Live2D model at [modelPath] in its standard position (PositionSettingsCallback):
 * it loads while [isActive], shows [emotionName] when [enableEmotion], and calls [onReady] once the
 * model has loaded.
 */
@Composable
fun Live2DView(
    modelPath: String,
    emotionName: String,
    positionSettings: PositionSettings,
    onReady: Function0<*>,
    isActive: Boolean,
    enableEmotion: Boolean,
) {
    Live2D(
        file = File(modelPath),
        modifier = Modifier.fillMaxSize(1.0f),
        currentEmotion = { if (enableEmotion) emotionName else null },
        loadTrigger = isActive,
        transformation = StateHolderFactory.toTransformation(positionSettings.standard),
        nativeCallback = object : NativeCallback {
            override fun onModelLoaded(uniqueId: String) {
                onReady.invoke()
            }

            override fun onFinishedMotion(uniqueId: String, motionId: String) {
            }
        },
    )
}
