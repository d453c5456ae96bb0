package app.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The snackbar host of the app's screens: each snackbar of [state] shows its message after the
 * optional icon (SnackbarContentLambda). [kind] 0 is the first variant, any other the second.
 */
@Composable
internal fun IconSnackbarHost(state: SnackbarHostState, modifier: Modifier, contentPadding: Dp, iconRes: Int?, kind: Int) {
    SnackbarHost(state, modifier.padding(contentPadding)) { data ->
        Snackbar { SnackbarContentLambda(iconRes, data, kind).invoke(currentComposer, 0) }
    }
}

/**
 * Shows [message] in an [IconSnackbarHost] for [duration] ms, then calls [onDismissed]; an action
 * tap calls it at once.
 */
@Composable
internal fun IconSnackbarMessage(
    message: String,
    modifier: Modifier,
    contentPadding: Dp,
    iconRes: Int?,
    actionLabel: String?,
    duration: Long,
    onDismissed: () -> Unit,
    kind: Int,
) {
    val state = remember { SnackbarHostState() }
    LaunchedEffect(message) {
        if (kind == 0) {
            launchSnackbarCoroutine(duration, onDismissed, state, message, actionLabel)
        } else {
            launchSnackbarAlt(duration, onDismissed, state, message, actionLabel)
        }
    }
    IconSnackbarHost(state, modifier, contentPadding, iconRes, kind)
}

/** Runs [content] with an explicit composer, as the restart lambdas of the snackbars call it. */
internal fun runWithComposer(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
