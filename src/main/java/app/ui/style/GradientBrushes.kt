package app.ui.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The app's gradient brushes: its accent gradient, red to purple, left to right.
 */
object GradientBrushes {
    /** Red to purple, as the daily bonus marks its current day. */
    val accent: Brush = Brush.horizontalGradient(listOf(Color(0xFFFF4044), Color(0xFFCA00DC)))

    /** The accent gradient, for primary buttons and highlighted boxes. */
    val primary: Brush = accent

    /** The accent gradient, for drawn backgrounds. */
    val gradientBrush: Brush = accent
}
