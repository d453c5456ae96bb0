package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateCollector
import purchase.FirstSignal

/**
 * `FirstSignal` 을 부수 효과로 내보냅니다.
 */
internal suspend fun StateCollector<AlarmPreviewScreenState>.emitFirstSignal() {
    // This only emits the signal; the screen state is not changed.
    emit(FirstSignal)
}
