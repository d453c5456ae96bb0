package app.live2d.actions

import sideeffect.AlarmTtsSideEffect

/**
 * Opens the voice (TTS clip) selection of the alarm set-up sheet.
 */
data object ShowTtsSelection : Live2DAction, AlarmTtsSideEffect
