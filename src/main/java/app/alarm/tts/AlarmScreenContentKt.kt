package app.alarm.tts

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.callbacks.ActionDispatcher
import app.character.ui.ComposeContent
import app.chat.ui.ComposableActionWrapper
import app.feed.DeferredAction
import app.ui.compose2.ScreenRenderer
import com.prinovio.loki.domain.contents.model.PositionSettings
import dalvovik.DalvoVikScreenState

/**
 * Fills the screen with three stacked layers: the lock-state content, the Live2D renderer, and the
 * action controls.
 */
@Composable
internal fun AlarmScreenContent(
    screenState: DalvoVikScreenState,
    listSupplier: ListSupplierLambda,
    onUnlock: ViewModelFunctionRef,
    onAction: DeferredAction,
    dispatcher: ActionDispatcher
) {
    // Wrapped in State so the action layer always calls the latest unlock callback.
    val currentOnUnlock = rememberUpdatedState(onUnlock)
    // Only the first alarm time is used; it is null when there is no alarm data or the list is
    // empty.
    val alarmTime = screenState.alarmData?.alarmTimes?.firstOrNull()
    val currentAlarmTime = rememberUpdatedState(alarmTime)

    Box(modifier = Modifier.fillMaxSize(1.0f)) {
        val isLocked = screenState.isLocked
        Crossfade(targetState = isLocked, label = "") { locked ->
            ComposeContent(12, screenState, currentAlarmTime).Content(locked)
        }

        // Falls back to the default placement when the state has none.
        val positionSettings = screenState.positionSettings ?: PositionSettings.default

        // Placed between the two crossfades, so it draws above the first layer and below the
        // action layer.
        ScreenRenderer(
            live2dPath = screenState.live2dPath,
            positionSettings = positionSettings,
            ttsSupplier = listSupplier,
            isLocked = screenState.isLocked
        )

        Crossfade(targetState = isLocked, label = "") { locked ->
            ComposableActionWrapper(screenState, currentOnUnlock, onAction, dispatcher).Content(locked)
        }
    }
}
