package colors

import androidx.compose.ui.graphics.Color

/** Behind a character's picture while it loads. */
val AvatarBackground: Color = Color(0xFF3A3A3A)
