/*
 * Waits for the voice length of the current message, defaulting to 2500 ms, then moves
 * currentIndex on by one, wrapping to 0.
 */
package signup.ui

import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 음성 길이만큼 대기 후 다음 인덱스로 (순환)
 * */

suspend fun audioWaitThenAdvanceI(
    characters: List<*>,
    audioDurationState: MutableState<SignUpTutorialsCharacter.Message>,
    currentIndex: MutableIntState
){
    val duration = audioDurationState.value.audioDuration ?: 2500L
    // Suspends without blocking the thread; cancelling the calling coroutine stops here, before
    // the index changes.
    delay(duration)

    currentIndex.intValue =
        (currentIndex.intValue + 1) % characters.size
}
