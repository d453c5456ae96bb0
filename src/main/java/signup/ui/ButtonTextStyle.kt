package signup.ui

import androidx.compose.ui.text.TextStyle

/** A button's label: the app's label style. */
val app.theme.AppTypography.buttonText: TextStyle
    get() = label
