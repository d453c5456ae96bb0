package colors

import androidx.compose.ui.graphics.Color

/** The app's accent colour (AppColors.accent, its pink), as the dialogs' clickable labels read it. */
val accentColor: Color
    get() = AppColors.accent
