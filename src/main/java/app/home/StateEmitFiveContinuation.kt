/*
 * Updates the preview state by applying ConfigSwitchFunction built with 5.
 */
package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateCollector

internal suspend fun StateCollector<AlarmPreviewScreenState>.emitStateFive() {
    val mapper = ConfigSwitchFunction(5)
    this.update(mapper)
}
