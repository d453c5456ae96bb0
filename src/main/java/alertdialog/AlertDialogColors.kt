/*
 * Holds the four optional colors for an alert dialog: container defaults to the theme highlight,
 * title and description to white, and icon to black.
 */
package alertdialog

import androidx.compose.ui.graphics.Color
import ui.colors.ComposeMaterialColors as MaterialColors

data class AlertDialogColors(
    val container: Color? = MaterialColors.highlight,
    val titleContent: Color? = Color.White,
    val descriptionContent: Color? = Color.White,
    val iconContent: Color? = Color.Black,
) {
    override fun toString(): String =
        "LkAlertDialogColors(container=$container, titleContent=$titleContent, " +
            "descriptionContent=$descriptionContent, iconContent=$iconContent)"
}
