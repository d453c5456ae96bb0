package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The hint and icon of a text field on the dark background: the palette's secondary grey. */
val HintColor: Color get() = color.AppColors.textSecondary

/** A digit of a code cell, on the cell's light grey. */
val DigitColor: Color = Color(0xFF1B1B1B)
