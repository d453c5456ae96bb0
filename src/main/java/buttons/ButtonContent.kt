package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import alertdialog.DialogButtonContents

/** The level-up dialog's button label: the dialogs' "OK". */
object ButtonContent {
    val content: @Composable RowScope.() -> Unit = DialogButtonContents.primary
}
