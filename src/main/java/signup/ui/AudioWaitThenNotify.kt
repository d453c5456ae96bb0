/*
 * Waits for the current message's audio duration, or 2500 ms when it is null, then dispatches
 * TutorialCompleteEvent once through onFinished.
 */
package signup.ui

import navigation2.CapturedHandler as ActionDispatcher
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import kotlinx.coroutines.delay
import app.signup.action.TutorialFinished as TutorialCompleteEvent
import androidx.compose.runtime.MutableState

/**
 * 오디오 길이만큼 대기 후 완료 이벤트를 보냅니다.
 */
suspend fun audioWaitThenNotify(
    onFinished: ActionDispatcher,
    audioDurationState: MutableState<SignUpTutorialsCharacter.Message>
) {
    val duration = audioDurationState.value.audioDuration ?: 2500L
    delay(duration)
    // Runs only after the full delay; cancellation during the wait skips it.
    onFinished(TutorialCompleteEvent)
}
