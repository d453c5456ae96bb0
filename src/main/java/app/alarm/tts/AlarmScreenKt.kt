/*
 * Hosts the alarm screen. It collects the view model's UI and TTS state and keeps one audio player
 * and one TTS state holder for as long as it stays composed. It passes view-model side effects to
 * TtsEventHandler and lets pause and resume events drive the player, and it releases the player
 * when the screen leaves composition. A launch-once coroutine runs the opening TTS sequence before
 * the content is drawn from the current state.
 */
package app.alarm.tts

import alarm.tts.AlarmTtsViewModel
import alarm.tts.TtsStateHolder
import android.content.Context
import android.media.AudioManager
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.download.AudioPlayer
import app.media.PlayerDisposeEffect
import app.ui2.TtsPlayerAction as PlayerPauseAction
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.feature.core.preference.AlarmData
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun AlarmScreen(
    alarmData: AlarmData,
    characterName: String,
    language: String,
    selectedTtsToPlay: List<TtsProduct>,
    viewModel: AlarmTtsViewModel = hiltViewModel(),
    onNavigate: (String?) -> Unit
) {
    val currentUiState = viewModel.collectAsState()

    val ttsState = viewModel.ttsState.collectAsState()

    //Audio player
    val player = remember { AudioPlayer() }

    val coroutineScope = rememberCoroutineScope()

    val context: Context = LocalContext.current

    val audioManager = remember { context.getSystemService("audio") as AudioManager }

    val ttsStateHolder = remember { TtsStateHolder() }

    val showSettings = remember { mutableStateOf(false) }

    // Keyed on onNavigate, so back presses and the content's return action share one instance
    // until that callback changes.
    val onAction = remember(onNavigate) { ReturnToMainAction(onNavigate) }

    BackHandler(onBack = { onAction() })

    viewModel.collectSideEffect(
        sideEffect = TtsEventHandler(
            onNavigate,
            player,
            language,
            context,
            currentUiState,
            coroutineScope,
            ttsStateHolder,
            selectedTtsToPlay,
            viewModel
        )
    )

    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = PlayerPauseAction(player, 1))
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = GreetingResumeAction(player, showSettings))

    // Restarts each time the lock flag changes, and the previous run is cancelled.
    LaunchedEffect(currentUiState.value.isLocked) {
        LockChangeEffect(player, currentUiState).run(this)
    }

    // Restarts whenever the TTS state value changes; the state objects passed in let the effect
    // read later values too.
    LaunchedEffect(ttsState.value) {
        TtsStateEffect(player, ttsState, currentUiState, viewModel, showSettings).run(this)
    }

    DisposableEffect(Unit, effect = PlayerDisposeEffect(player, 1))

    // Keyed on Unit, so the opening sequence runs once per entry into composition and is cancelled
    // when the screen leaves.
    LaunchedEffect(Unit) {
        TtsPlaybackCoroutine(viewModel, alarmData, characterName, selectedTtsToPlay).run(this)
    }

    AlarmScreenContent(
        currentUiState.value,
        ListSupplierLambda(selectedTtsToPlay),
        ViewModelFunctionRef(viewModel),
        AlarmTtsFetchAction(viewModel, characterName),
        onAction
    )
}
