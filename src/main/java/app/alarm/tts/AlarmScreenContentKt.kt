/*
 * Lays out the alarm screen as three full-screen layers stacked in a Box: a lock layer and an
 * action layer that each crossfade when the lock flag flips, with the Live2D layer between them.
 * The Box draws later children above earlier ones, so the action layer sits on top.
 */
package app.alarm.tts

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.prinovio.loki.domain.contents.model.PositionSettings
import dalvovik.DalvoVikScreenState

@Composable
internal fun AlarmScreenContent(
    screenState: DalvoVikScreenState,
    listSupplier: ListSupplierLambda,
    onUnlock: ViewModelFunctionRef,
    onAction: () -> Unit,
    dispatcher: () -> Unit
) {
    val currentOnUnlock = rememberUpdatedState(onUnlock)
    val alarmTime = screenState.alarmData?.alarmTimes?.firstOrNull()
    // Null when there is no alarm data or its time list is empty; held as updated state so the
    // crossfade content always reads the newest value.
    val currentAlarmTime = rememberUpdatedState(alarmTime)

    Box(modifier = Modifier.fillMaxSize(1.0f)) {
        val isLocked = screenState.isLocked
        Crossfade(targetState = isLocked, label = "") { locked ->
            AlarmLockLayer(locked, screenState, currentAlarmTime)
        }

        val positionSettings = screenState.positionSettings ?: PositionSettings.Default

        AlarmLive2DLayer(
            live2dPath = screenState.live2dPath,
            positionSettings = positionSettings,
            ttsSupplier = listSupplier,
            isLocked = screenState.isLocked
        )

        Crossfade(targetState = isLocked, label = "") { locked ->
            AlarmActionLayer(locked, currentOnUnlock, onAction, dispatcher)
        }
    }
}
