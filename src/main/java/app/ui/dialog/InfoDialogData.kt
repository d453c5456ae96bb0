package app.ui.dialog

import androidx.annotation.DrawableRes

/** What an information dialog (app.ui.alert.InfoDialog) shows: an image, a title, a message and its button's text. */
data class InfoDialogData(
    @DrawableRes val imageRes: Int,
    val title: String,
    val message: String,
    val confirmText: String,
)
