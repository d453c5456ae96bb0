/*
 * Picks a Live2D transformation for a character style from the view mode and zoom mode. A null
 * style or asset, or an ECG-type asset, gives a default Live2DTransformation(). Otherwise one of
 * the asset's position settings is chosen and converted by StateHolderFactory.
 */
package app.chat3

import app.avatar.state.FullScreenMode
import app.avatar.state.ViewMode
import app.avatar.state.ZoomMode
import app.ui.gacha.StateHolderFactory
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import com.prinovio.loki.domain.contents.model.Live2DAsset
import com.prinovio.loki.domain.contents.model.PositionSetting
import com.prinovio.loki.domain.gacha.model.GachaCharacterStyle

suspend fun calculateLive2DTransform(
    style: GachaCharacterStyle?,
    screen: ViewMode,
    displayMode: ZoomMode,
): Live2DTransformation {
    val live2dAsset = style?.live2dAsset
        ?: return Live2DTransformation()
    return when (live2dAsset.live2dType) {
        Live2DAsset.Live2DType.ECG -> Live2DTransformation()
        else -> {
            val positionSetting = live2dAsset.positionSettings
            // For example, FullScreenMode with ZoomMode.Default uses the standard setting, the
            // same as Standard; ViewMode.Default ignores the asset's settings and uses
            // PositionSetting.default.
            val selected = when (screen) {
                ViewMode.Portrait -> positionSetting.portrait
                is FullScreenMode -> when (displayMode) {
                    ZoomMode.SignUpZoomIn -> positionSetting.signUpZoomIn
                    ZoomMode.Standard -> positionSetting.standard
                    ZoomMode.Default -> positionSetting.standard
                }
                ViewMode.Default -> PositionSetting.default
            }
            StateHolderFactory.toTransformation(selected)
        }
    }
}
