package app.live2d.actions

import sideeffect.AlarmTtsSideEffect

/**
 * Opens the character list so the user picks the alarm's character (no character is stored).
 */
data object ShowCharacterSelection : Live2DAction, AlarmTtsSideEffect
