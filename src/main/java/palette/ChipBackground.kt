package palette

import androidx.compose.ui.graphics.Color

/** The background of the chat room's notice chips (drawn at 40% alpha over the stage). */
val ChipBackground: Color = Color(0xFF000000)
