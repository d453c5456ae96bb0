package app.color

import androidx.compose.ui.graphics.Color
import ui.colors.MaterialColors

/** The theme's colours as Compose colours, under the names that the login's pieces read. */
object Colors {
    /** MaterialColors.highlight: the app's pink. */
    val highlight: Color = Color(MaterialColors.highlight.toULong())
}
