/*
 * Emits SecondSignal as a side effect through the preview state collector.
 */
package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateCollector
import purchase.SecondSignal

internal suspend fun StateCollector<AlarmPreviewScreenState>.emitSecondSignal() {
    emit(SecondSignal)
}
