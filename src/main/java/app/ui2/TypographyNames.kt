package app.ui2

import androidx.compose.ui.text.TextStyle
import app.theme.LkTypography

/* The theme's text styles under the names that app/ui2's composable lambdas read. */

/** Body text: the theme's bodyMedium. */
internal val LkTypography.body: TextStyle
    get() = bodyMedium

/** A button's label: the theme's labelLargeStrong. */
internal val LkTypography.button: TextStyle
    get() = labelLargeStrong

/** A text button's label: the theme's labelLarge. */
internal val LkTypography.textButton: TextStyle
    get() = labelLarge
