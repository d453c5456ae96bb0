package m0

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import U.colorOf

/** foundation's BorderStroke function under the short name that the decompiled code calls. */
object j {
    /** BorderStroke(width, color); width in dp as a float, color as a Color or packed long. */
    @JvmStatic
    fun a(width: Float, color: Any?): BorderStroke = BorderStroke(width.dp, colorOf(color))
}
