package app.alarm.tts

import alarm.tts.AlarmTtsViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.download.AudioPlayer
import chat.greeting.GreetingMessage
import dalvovik.DalvoVikScreenState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * What the alarm screen does when its lock flag flips: ReloadCoroutine, which stops the clip
 * unless the screen is locked.
 */
class LockChangeEffect(
    private val player: AudioPlayer,
    private val screenState: State<DalvoVikScreenState>,
) {
    suspend fun run(scope: CoroutineScope): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        ReloadCoroutine(player, screenState, null).invoke(scope, continuation)
    }
}

/**
 * What the alarm screen does on each new greeting of the view model: LoadCoroutine, which stops
 * the clip and plays the greeting's audio, if there is one.
 */
internal class TtsStateEffect(
    private val player: AudioPlayer,
    private val ttsState: State<GreetingMessage?>,
    private val screenState: State<DalvoVikScreenState>,
    private val viewModel: AlarmTtsViewModel,
    private val showSettings: MutableState<Boolean>,
) {
    suspend fun run(scope: CoroutineScope): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        LoadCoroutine(player, ttsState, screenState, viewModel, showSettings, null).invoke(scope, continuation)
    }
}
