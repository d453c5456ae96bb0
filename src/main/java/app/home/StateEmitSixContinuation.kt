/*
 * Updates the preview state by applying ConfigSwitchFunction built with 6.
 */
package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateCollector

internal suspend fun StateCollector<AlarmPreviewScreenState>.emitStateSix() {
    val mapper = ConfigSwitchFunction(6)
    this.update(mapper)
}
