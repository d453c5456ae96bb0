package app.ui.effect

import androidx.compose.runtime.Composable
import app.alert.RenderEffect
import app.events.ActionState
import app.uistate.Failed

/** Shows a failed request's error ([Failed]), then [onHandled]; other events show nothing. */
@Composable
fun EventEffect(event: ActionState?, onHandled: () -> Unit) {
    if (event is Failed) RenderEffect(event.errorState, onHandled)
}
