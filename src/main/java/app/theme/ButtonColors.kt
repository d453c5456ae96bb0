package app.theme

import androidx.compose.ui.graphics.Color
import ui.colors.ComposePalette

/** A primary button's container. */
val ButtonPrimary: Color get() = AppColors.highlight

/** A disabled button's container. */
val DisabledContainer: Color get() = ComposePalette.disabledContainer

/** A disabled button's content. */
val DisabledContent: Color get() = ComposePalette.disabledContent
