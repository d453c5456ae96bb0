package sideeffect

/** One-off events of the alarm set-up screen, which the screen acts on once. */
interface AlarmTtsSideEffect

/** The alarm was stored and set for [characterId]'s character. */
data class AlarmSaved(val characterId: String) : AlarmTtsSideEffect

/** The user picked another character for the alarm. */
data class CharacterSelected(val characterId: String, val characterName: String) : AlarmTtsSideEffect

/** The user's choice of TTS clips was stored. */
data object TtsSelected : AlarmTtsSideEffect
