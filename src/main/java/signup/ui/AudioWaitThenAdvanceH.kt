/*
 * Delays by the current message's audio duration (2500 ms by default), then advances currentIndex
 * cyclically.
 */
package signup.ui

import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 오디오 길이만큼 대기 → 다음 인덱스로 (순환)
 */
suspend fun audioWaitThenAdvanceH(
    characters: List<*>,
    audioDurationState: MutableState<SignUpTutorialsCharacter.Message>,
    currentIndex: MutableIntState
) {
    val duration = audioDurationState.value.audioDuration ?: 2500L
    delay(duration)

    // An empty characters list makes this a modulo by zero, which throws ArithmeticException.
    currentIndex.intValue =
        (currentIndex.intValue + 1) % characters.size
}
