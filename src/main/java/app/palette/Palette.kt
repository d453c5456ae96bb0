package app.palette

import androidx.compose.ui.graphics.Color

/** The app's brand colour: selected chips, titles and the main buttons. */
val BrandColor = Color(0xFFFF007A)

/** The colours of the chat room's sheets and their fields. */
object Palette {
    val sheetBackground = Color(0xFF1F1F1F)
    val fieldBackground = Color(0xFF474747)
    val fieldContent = Color.White
}
