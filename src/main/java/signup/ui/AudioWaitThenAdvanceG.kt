/*
 * Waits for the message's audio duration, or 2500 ms if it is null, then moves the shared index on
 * to the next character in a loop.
 */
package signup.ui

import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 오디오 길이만큼 대기 → 다음 인덱스로 (순환)
 */
suspend fun audioWaitThenAdvanceG(
    characters: List<*>,
    audioDurationState: MutableState<SignUpTutorialsCharacter.Message>,
    currentIndex: MutableIntState
) {
    val duration = audioDurationState.value.audioDuration ?: 2500L

    delay(duration)

    // For example, with size 3, index 2 becomes 0.
    currentIndex.intValue = (currentIndex.intValue + 1) % characters.size
}
