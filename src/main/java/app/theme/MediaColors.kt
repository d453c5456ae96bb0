package app.theme

import androidx.compose.ui.graphics.Color

/** The backdrop of a post's media pager, behind images and videos that do not fill it. */
val MediaBackground: Color = Color.Black

/** The play icon over a paused video. */
val PlayIconTint: Color = Color.White
