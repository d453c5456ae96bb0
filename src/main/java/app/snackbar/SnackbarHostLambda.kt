/*
 * Holds the arguments of a snackbar host container call so Compose can run it again. Kind 0 calls
 * SnackbarHostContainer and any other kind calls showSnackbarHostContainerAlt, with identical
 * arguments.
 */
package app.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alarm.ui.SnackbarHostContainer
import app.ui.snackbar.showSnackbarHostContainerAlt

/**
 * The padding is kept as a Float and made into Dp again at call time.
 */
internal class SnackbarHostLambda(
    private val snackbarHostState: SnackbarHostState,
    private val modifier: Modifier,
    private val contentPadding: Float,
    private val iconRes: Int?,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Before each call, the stored changed value gets its lowest bit set and passes through
        // updateChangedFlags, following the pattern Compose uses to rerun a group.
        when (kind) {
            0 -> SnackbarHostContainer(
                snackbarHostState = snackbarHostState,
                modifier = modifier,
                contentPadding = contentPadding.dp,
                iconRes = iconRes,
                composer = p1,
                changed = updateChangedFlags(changed or 1)
            )
            else -> showSnackbarHostContainerAlt(
                snackbarHostState = snackbarHostState,
                modifier = modifier,
                contentPadding = contentPadding.dp,
                iconRes = iconRes,
                composer = p1,
                changed = updateChangedFlags(changed or 1)
            )
        }
    }
}
