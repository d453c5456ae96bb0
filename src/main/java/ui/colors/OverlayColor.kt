package ui.colors

import androidx.compose.ui.graphics.Color

/**
 * Background colour laid under overlay icons: the palette's overlay colour.
 */
val OverlayColor: Color = Color(MaterialColors.overlay.toULong())
