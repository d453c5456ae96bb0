package app.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.components.MessageEffect

/** Hands a screen's finished action ([navigation], when not null) to [onNavigate], then [onHandled]. */
@Composable
fun HandleNavigationEvent(navigation: Action?, onNavigate: (Action) -> Unit, onHandled: () -> Unit) {
    LaunchedEffect(navigation) {
        if (navigation != null) {
            onNavigate(navigation)
            onHandled()
        }
    }
}

/** Shows a failed action's message ([MessageEffect]); [onShown] once it is shown. */
@Composable
fun HandleMessageEvent(message: ActionState, onShown: () -> Unit) = MessageEffect(message, onShown)
