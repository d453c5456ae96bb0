/*
 * Groups the padding, corner radius, spacing and icon size for a custom alert dialog layout. Most
 * values have defaults from the theme. The icon-title, title-description and text-buttons spacings
 * can each be tuned separately; two of them default to zero.
 */
package alertdialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.spacingMedium
import theme.spacingXs

data class LkCustomAlertDialogProperties(
    val paddingValues: PaddingValues = PaddingValues(spacingMedium),
    val textsPaddingValues: PaddingValues = PaddingValues(spacingMedium),
    val cornerRadius: Dp = 8.dp,
    val iconTitleSpacing: Dp = 0.dp,
    val titleDescriptionSpacing: Dp = spacingXs,
    val textLayoutButtonsSpacing: Dp = 0.dp,
    val iconSize: Dp = 40.dp
)
