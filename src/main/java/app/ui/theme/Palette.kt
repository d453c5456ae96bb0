package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The colours of a screen's header (app/ui2/HeaderContent): its title and its icons. */
object Palette {
    val headerText: Color = Color.White
    val iconTint: Color = Color.White
}
