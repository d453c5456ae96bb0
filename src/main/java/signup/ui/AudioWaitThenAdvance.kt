/*
 * Waits for the current message's audio, or 2500 ms when its duration is null, then advances the
 * shared index, wrapping to 0 after the last character.
 */
package signup.ui

import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 오디오 재생 시간(혹은 기본 딜레이) 후 인덱스 증가
 */
suspend fun audioWaitThenAdvance(
    characters: List<*>,
    audioDurationState: MutableState<SignUpTutorialsCharacter.Message>,
    currentIndex: MutableIntState
) {
    // Captured before the delay, so a change during the wait takes effect only on the next call.
    val duration = audioDurationState.value.audioDuration ?: 2500L

    delay(duration)

    currentIndex.intValue =
        (currentIndex.intValue + 1) % characters.size
}
