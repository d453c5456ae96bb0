package t0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Compose's ImageVector.Builder as the decompiled code uses it: e_2(name, defaultWidth, defaultHeight,
 * viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) builds one (sizes in dp
 * as floats; mask bit 5 leaves the tint color, bit 6 the blend mode at the defaults), and a adds a
 * path of nodes filled with a brush.
 */
object e_2 {
    operator fun invoke(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        mask: Int
    ): ImageVector.Builder {
        return ImageVector.Builder(
            name,
            defaultWidth.dp,
            defaultHeight.dp,
            viewportWidth,
            viewportHeight,
            if (mask and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
            if (mask and 0x40 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
            autoMirror
        )
    }

    /** addPath(pathData, fill = fill) with the library's defaults for the rest. */
    @JvmStatic
    fun a(builder: ImageVector.Builder, pathData: List<*>, fill: Brush?): ImageVector.Builder {
        @Suppress("UNCHECKED_CAST")
        return builder.addPath(pathData as List<PathNode>, fill = fill)
    }
}

/** build. */
fun ImageVector.Builder.b(): ImageVector = build()
