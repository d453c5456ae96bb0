/*
 * Updates the preview state by applying ConfigSwitchFunction built with 10.
 */
package app.home

import alarm.preview.AlarmPreviewScreenState
import app.container.StateCollector

internal suspend fun StateCollector<AlarmPreviewScreenState>.emitStateTen() {
    val mapper = ConfigSwitchFunction(10)
    this.update(mapper)
}
