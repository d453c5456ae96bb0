package app.ui.color

import androidx.compose.ui.graphics.Color

/** The colour of a sign-up step from its character's colour [hex] ("#RRGGBB"), opaque. */
fun stepColor(hex: String): Color = Color(hex.removePrefix("#").toLong(16).toInt()).copy(alpha = 1.0f)
