package app.ui.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Spacing

/**
 * Spacing of the app's screens and snackbars, from the theme's spacing scale.
 */
object Dimens {
    /** Side margin of a screen's content and of its snackbar. */
    val horizontalPadding: Dp = Spacing.spacingLg.dp

    /** Same as [horizontalPadding]. */
    val screenHorizontalPadding: Dp = horizontalPadding

    /** Same as [horizontalPadding]: the gap between a screen's edge and a popup anchored to it. */
    val screenEdgePadding: Dp = horizontalPadding

    /** Gap between a snackbar and the bottom of its host. */
    val bottomPadding: Dp = Spacing.spacingSm.dp

    /** Same as [bottomPadding]. */
    val snackbarBottomPadding: Dp = bottomPadding

    /** Medium spacing step, in dp. */
    val spacingMedium: Int = Spacing.spacingMd.toInt()

    /** Small spacing step, in dp. */
    val spacingSmall: Int = Spacing.spacingSm.toInt()

    /** Padding around a screen's content and around a card's content. */
    val screenPadding: Dp = Spacing.spacingLg.dp
    val contentPadding: Dp = screenPadding
    val cardHorizontalPadding: Dp = screenPadding

    /** Gap above a screen's first row. */
    val topPadding: Dp = Spacing.spacingLg.dp

    /** Inner padding of a text field and vertical padding of a card. */
    val textFieldPadding: Dp = Spacing.spacingMd.dp
    val cardVerticalPadding: Dp = textFieldPadding

    /** Side padding of a stat row. */
    val statHorizontalPadding: Dp = Spacing.spacingSm.dp
}
