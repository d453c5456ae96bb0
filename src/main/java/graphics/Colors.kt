package graphics

import androidx.compose.ui.graphics.Color

/** Colours as emitted code builds them: packed in longs, as Compose keeps a Color. */
object Colors {
    /** The packed Color of a 0xAARRGGBB value. */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb.toInt()).value.toLong()
}
