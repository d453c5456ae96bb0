package app.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brushes of the dark theme. */
object ThemeBrushes {
    /** The background of cards and panels: dark grey, darker towards the bottom. */
    val background: Brush = Brush.verticalGradient(listOf(Color(0xFF2E2E2E), Color(0xFF1C1C1C)))
}
