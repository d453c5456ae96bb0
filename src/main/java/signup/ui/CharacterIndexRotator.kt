package signup.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * 4초 딜레이 후 캐릭터 인덱스 순환 (1개 이하면 변화 없음)
 *
 */
suspend fun characterIndexRotator(
    characters: List<*>,
    currentIndex: MutableIntState
) {

    delay(4000L)

    // With zero or one character the index stays put, which also avoids modulo by zero.
    if (characters.size > 1) {
        currentIndex.intValue =
            (currentIndex.intValue + 1) % characters.size
    }
}
