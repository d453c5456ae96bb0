/*
 * Captures the arguments of a snackbar message call so Compose can rerun it. Kind 0 goes to
 * ShowSnackbarMessage and any other kind goes to showSnackbarMessageAlt, and both receive the same
 * values.
 */
package app.snackbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alarm.ui.ShowSnackbarMessage
import app.ui.snackbar.showSnackbarMessageAlt

/**
 * The padding is held as a Float and converted to Dp for each call.
 */
internal class SnackbarMessageLambda(
    private val message: String,
    private val modifier: Modifier,
    private val contentPadding: Float,
    private val iconRes: Int?,
    private val actionLabel: String?,
    private val duration: Long,
    private val onDismissed: () -> Unit,
    private val changed: Int,
    private val flags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Only the first flags word gets its lowest bit set and passes through updateChangedFlags,
        // while flags goes on unchanged as the second word, changed1.
        when (kind) {
            0 -> ShowSnackbarMessage(
                message = message,
                modifier = modifier,
                contentPadding = contentPadding.dp,
                iconRes = iconRes,
                actionLabel = actionLabel,
                duration = duration,
                onDismissed = onDismissed,
                composer = p1,
                changed = updateChangedFlags(changed or 1),
                changed1 = flags
            )
            else -> showSnackbarMessageAlt(
                message = message,
                modifier = modifier,
                contentPadding = contentPadding.dp,
                iconRes = iconRes,
                actionLabel = actionLabel,
                duration = duration,
                onDismissed = onDismissed,
                composer = p1,
                changed = updateChangedFlags(changed or 1),
                changed1 = flags
            )
        }
    }
}
