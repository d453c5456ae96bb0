package n0

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color under its short name, as the decompiled code uses it: x_2(color) boxes a color,
 * b(alpha, color) is color.copy(alpha), and the fields are colors of Color.Companion. Only the
 * colors that the call sites show for certain are here: b Black, e White, i Transparent.
 */
object x_2 {
    operator fun invoke(color: Color): Color = color

    val b: Color get() = Color.Black
    val e: Color get() = Color.White
    val i: Color get() = Color.Transparent

    /**
     * The tint of the alarm badge's day or night icon (app.alarm.ui2.alarmTimeDisplay), its one
     * caller: nothing shows which library color it is; white, as the badge's text beside it.
     */
    val h: Color get() = Color.White

    /** color.copy(alpha). */
    @JvmStatic
    fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
