package app.ui.live2d

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.battery.batteryProgress

/** The Live2D views by the names that the gacha's card pager calls them, with an explicit composer. */
object Live2DViews {
    /** A drawn card's Live2D model at [path] ([batteryProgress]). */
    fun BatteryProgress(
        path: String, modifier: Modifier, onModelLoaded: (String) -> Any?, onMotionFinished: (() -> Unit)?,
        composer: Composer, changed: Int, defaults: Int,
    ) = batteryProgress(path, modifier, onModelLoaded, onMotionFinished, composer, changed, defaults)
}
