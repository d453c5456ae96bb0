package app.alarm.tts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import dalvovik.DalvoVikScreenState

/**
 * Runs when the alarm greeting has played to the end: starts the greeting's [emotion] motion on
 * the model of the current screen state. The state is read when it runs, so the current model is
 * used, not the one present when playback began.
 */
class GreetingMotionAction(
    private val emotion: String,
    private val screenState: State<DalvoVikScreenState>,
) : () -> Unit {
    override fun invoke() {
        JniBridgeJava.nativeStartActionMotion(screenState.value.live2dPath, emotion)
    }
}

/** Runs when the alarm greeting can't be played: marks the greeting as finished. */
class GreetingFailedAction(
    private val isGreetingFinished: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isGreetingFinished.value = true
    }
}
