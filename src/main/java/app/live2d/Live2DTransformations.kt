package app.live2d

import app.live2d2.toTransformation
import app.ui.gacha.StateHolderFactory
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import com.prinovio.loki.domain.contents.model.PositionSetting

/** The Live2D framing of a position setting (app.live2d2's toTransformation), by the name the sign-up's character screens call. */
fun toLive2DTransformation(setting: PositionSetting): Live2DTransformation = StateHolderFactory.toTransformation(setting)
