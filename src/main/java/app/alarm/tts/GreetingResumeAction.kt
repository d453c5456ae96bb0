package app.alarm.tts

import androidx.compose.runtime.MutableState
import app.download.AudioPlayer

/**
 * What the alarm ring screen does when it is resumed: the greeting clip, paused when the screen
 * paused, plays on while it is unfinished. Once it has finished, playback is left alone.
 */
internal class GreetingResumeAction(
    private val ttsPlayer: AudioPlayer,
    private val isGreetingFinished: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!isGreetingFinished.value) {
            ttsPlayer.start()
        }
    }
}
