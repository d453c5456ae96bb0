package app.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Icons that take a tap. */
object IconComposables {
    /**
     * A round icon of [width] x [height] dp, light when [enabled] and grey when not; a tap calls
     * [onClick] while enabled.
     */
    @Composable
    fun ClickableIcon(width: Int, height: Int, enabled: Boolean, onClick: () -> Any?) {
        Box(
            Modifier.size(width.dp, height.dp)
                .background(if (enabled) Color.White else Color.Gray, CircleShape)
                .clickable(enabled = enabled) { onClick() },
        )
    }

    /** [ClickableIcon] as its restart lambda calls it, with an explicit composer. */
    @JvmStatic
    fun ClickableIcon(
        width: Int, height: Int, enabled: Boolean, onClick: () -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = U.callComposable(composer) { ClickableIcon(width, height, enabled, onClick) }
}
