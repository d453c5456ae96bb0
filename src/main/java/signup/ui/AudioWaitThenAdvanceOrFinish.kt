/*
 * After the current message's audio duration (2500 ms if null), the last character dispatches
 * LastStepEvent and leaves the index unchanged; any earlier character advances the index.
 */
package signup.ui

import navigation2.CapturedHandler as ActionDispatcher
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import kotlinx.coroutines.delay
import tutorial.LastStepEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 오디오 길이만큼 대기 후, 마지막이면 완료 이벤트 전송, 아니면 인덱스 증가
 *
 */
suspend fun audioWaitThenAdvanceOrFinish(
    characters: List<*>,
    onLastStep: ActionDispatcher,
    audioDurationState: MutableState<SignUpTutorialsCharacter.Message>,
    currentIndex: MutableIntState
) {
    val duration = audioDurationState.value.audioDuration ?: 2500L
    delay(duration)

    // With an empty list lastIndex is -1, so the else branch runs and % 0 throws
    // ArithmeticException.
    if (currentIndex.intValue == characters.lastIndex) {
        onLastStep(LastStepEvent)
    } else {
        currentIndex.intValue = (currentIndex.intValue + 1) % characters.size
    }
}
