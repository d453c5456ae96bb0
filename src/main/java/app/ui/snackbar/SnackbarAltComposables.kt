/*
 * Offers two entry points that run IconSnackbarHost and IconSnackbarMessage through
 * runWithComposer, using the caller's composer and changed flags. Each entry point ends its call
 * with the argument 1.
 */
package app.ui.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.snackbar.IconSnackbarHost
import app.snackbar.IconSnackbarMessage
import app.snackbar.runWithComposer

/*
 * The snackbar host and message (second variant), called with an explicit composer by their
 * restart lambdas (app.snackbar.SnackbarHostLambda and SnackbarMessageLambda, any kind but 0).
 */

fun showSnackbarHostContainerAlt(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
    contentPadding: Dp,
    iconRes: Int?,
    composer: Composer,
    changed: Int,
) = runWithComposer(composer, changed) { IconSnackbarHost(snackbarHostState, modifier, contentPadding, iconRes, 1) }

@Suppress("UNUSED_PARAMETER")
fun showSnackbarMessageAlt(
    message: String,
    modifier: Modifier,
    contentPadding: Dp,
    iconRes: Int?,
    actionLabel: String?,
    duration: Long,
    onDismissed: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = runWithComposer(composer, changed) {
    // The arguments reach IconSnackbarMessage in their own order. Only changed goes to
    // runWithComposer.
    IconSnackbarMessage(message, modifier, contentPadding, iconRes, actionLabel, duration, onDismissed, 1)
}
