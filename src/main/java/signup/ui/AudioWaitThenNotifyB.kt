/*
 * Suspends for the current message's audio length, or 2500 ms by default, and then sends
 * TutorialStepEventB to onFinished.
 */
package signup.ui

import navigation2.CapturedHandler as ActionDispatcher
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import kotlinx.coroutines.delay
import tutorial.TutorialStepEventB
import androidx.compose.runtime.MutableState

/**
 * 오디오 길이만큼 대기 후 이벤트를 보냅니다.
 *
 */
suspend fun audioWaitThenNotifyB(
    onFinished: ActionDispatcher,
    audioDurationState: MutableState<SignUpTutorialsCharacter.Message>
) {
    // Read before suspending, so the wait uses this message's value.
    val duration = audioDurationState.value.audioDuration ?: 2500L
    delay(duration)
    onFinished(TutorialStepEventB)
}
