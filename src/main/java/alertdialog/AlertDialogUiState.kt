/*
 * Holds the text, button labels, optional icon and colors for an alert dialog. Only
 * confirmButtonText lacks a default, so callers must always pass it.
 */
package alertdialog

import androidx.annotation.DrawableRes

data class LkAlertDialogUiState @JvmOverloads constructor(
    val titleTextState: TextUiState? = null,
    val descriptionTextState: TextUiState? = null,
    val confirmButtonText: String?,
    val dismissButtonText: String? = null,
    @DrawableRes val iconResId: Int? = null,
    val colors: AlertDialogColors = AlertDialogColors(),
)
