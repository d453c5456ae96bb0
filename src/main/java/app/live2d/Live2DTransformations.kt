package app.live2d

import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import com.prinovio.loki.domain.contents.model.PositionSetting

/** The Live2D framing of a position setting: its scale is the zoom, its centre the zoom centre and its x and y the pan. */
fun toLive2DTransformation(setting: PositionSetting): Live2DTransformation =
    Live2DTransformation(
        pinchZoom = setting.scale,
        centerX = setting.centerX,
        centerY = setting.centerY,
        panTranslationX = setting.x,
        panTranslationY = setting.y,
    )
