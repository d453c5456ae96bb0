package app.ui.compose5

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LkTypography

/** How far above a text field's top edge its eyebrow text is drawn: one line of [eyebrowStyle] and a 4 dp gap. */
val EyebrowOffset: Dp = 20.dp

/** The style of a text field's eyebrow (the small text over the field): the theme's labelSmall. */
val LkTypography.eyebrowStyle: TextStyle
    get() = labelSmall
