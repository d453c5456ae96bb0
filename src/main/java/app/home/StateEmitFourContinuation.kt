/*
 * Updates the preview state by applying ConfigSwitchFunction built with 4.
 */
package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateCollector

internal suspend fun StateCollector<AlarmPreviewScreenState>.emitStateFour() {
    val mapper = ConfigSwitchFunction(4)
    this.update(mapper)
}
