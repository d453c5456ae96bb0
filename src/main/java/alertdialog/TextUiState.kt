package alertdialog

import androidx.compose.ui.text.TextStyle

/**
 * A text of the alert dialog and the style it is drawn with; a null style leaves the dialog's
 * default style.
 */
data class TextUiState(
    val text: String,
    val style: TextStyle? = null,
)
