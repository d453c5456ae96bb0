package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Spacing

/** The extra-small step of the app's spacing scale ([Spacing.spacingXs]). */
val spacingXs: Dp = Spacing.spacingXs.dp

/** The medium step of the app's spacing scale ([Spacing.spacingMd]). */
val spacingMedium: Dp = Spacing.spacingMd.dp
