/*
 * Waits for the message's audio duration, or 2500 ms, then either dispatches LastStepEventC when
 * currentIndex is the last position, leaving it there, or increments currentIndex.
 */
package signup.ui

import navigation2.CapturedHandler as ActionDispatcher
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import kotlinx.coroutines.delay
import tutorial.LastStepEventC
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 오디오 길이만큼 대기 후, 마지막이면 이벤트 전송 → 아니면 인덱스 증가
 */
suspend fun audioWaitThenAdvanceOrNotify(
    characters: List<*>,
    onLastStep: ActionDispatcher,
    audioDurationState: MutableState<SignUpTutorialsCharacter.Message>,
    currentIndex: MutableIntState
) {
    val duration = audioDurationState.value.audioDuration ?: 2500L
    delay(duration)

    if (currentIndex.intValue == characters.lastIndex) {
        onLastStep(LastStepEventC)
    } else {
        // For an in-range index this branch sees only values below lastIndex, so the modulo does
        // not wrap: with size 4, index 2 gives 3.
        currentIndex.intValue = (currentIndex.intValue + 1) % characters.size
    }
}
