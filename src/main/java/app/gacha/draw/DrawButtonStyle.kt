package app.gacha.draw

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * How a draw button of the gacha home is filled (app.gacha.home.MisaTraContent picks it): the
 * primary pink as a gradient or solid, or the dark secondary gradient.
 */
enum class DrawButtonStyle(val brush: Brush) {
    PrimaryGradient(Brush.horizontalGradient(listOf(Color(0xFFFF007A), Color(0xFFFF5CA8)))),
    PrimarySolid(Brush.horizontalGradient(listOf(Color(0xFFFF007A), Color(0xFFFF007A)))),
    SecondaryGradient(Brush.horizontalGradient(listOf(Color(0xFF3A3A3A), Color(0xFF1B1B1B)))),
}
