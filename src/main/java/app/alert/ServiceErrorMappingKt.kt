/*
 * Turns a failed ServiceResult into an ErrorEvent and shows it in Compose. toUiEffect and
 * toWrappedEffect map the same three ServiceError subtypes to ShowToast, ShowAlert or
 * UnknownNetworkEffect, and the second wraps the event in a ServerErrorFetchState. RenderEffect
 * takes such an event and shows it as a toast, a dialog or a network-error message. It reports
 * back through onDismiss so the caller can clear the event.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.events.FetchState
import app.events.ServerErrorFetchState
import app.ui.common.showToast
import app.ui.helpers.InfoDialog
import app.util.MathUtils
import com.prinovio.loki.R
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError

/**
 * Any other ServiceError subtype yields null, which RenderEffect renders as nothing.
 */
fun ServiceResult.Failure.toUiEffect(): ErrorEvent? = when (error) {
    is ServiceError.ToastError -> ShowToast(error.message)
    is ServiceError.AlertError -> ShowAlert(error.title, error.message)
    is ServiceError.UnknownNetworkError -> UnknownNetworkEffect
    else -> null
}

@Composable
fun RenderEffect(effect: ErrorEvent?, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // A toast calls onDismiss at once, in the same composition, while a dialog calls it only when
    // the user dismisses it.
    when (effect) {
        is ShowToast -> { showToast(context, effect.message); onDismiss() }

        is ShowAlert -> InfoDialog(
            title = effect.title.orEmpty(),
            message = effect.message,
            confirmText = stringResource(R.string.ok),
            onDismiss = { onDismiss() },
        )

        UnknownNetworkEffect -> {
            MathUtils.MessageToast(
                message = stringResource(R.string.unknown_network_error),
                onDismiss = onDismiss,
            )
        }

        null -> Unit
    }
}

/**
 * Uses the same mapping as toUiEffect, but an unmatched error gives FetchState.Idle instead of
 * null.
 */
fun ServiceResult.Failure.toWrappedEffect(): FetchState {
    return when (error) {
        is ServiceError.AlertError ->
            ServerErrorFetchState(
                errorState = ShowAlert(
                    title = error.title,
                    message = error.message
                )
            )

        is ServiceError.ToastError ->
            ServerErrorFetchState(
                errorState = ShowToast(
                    message = error.message
                )
            )

        is ServiceError.UnknownNetworkError ->
            ServerErrorFetchState(
                errorState = UnknownNetworkEffect
            )

        else -> FetchState.Idle
    }
}
