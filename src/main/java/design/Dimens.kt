package design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Spacing

/**
 * Spacing of the comment list, in dp, from the theme's spacing scale.
 */
object Dimens {
    /** Small spacing step. */
    val spacingSmall: Dp = Spacing.spacingSm.dp

    /** Medium spacing step. */
    val spacingMedium: Dp = Spacing.spacingMd.dp

    /** Indent of a reply under its comment. */
    val commentIndent: Dp = Spacing.spacingLg.dp
}
