/*
 * Carries a character's id and name together as an EpisodesContinuation.
 */
package alarm.tts2

data class SelectCharacter(val characterId: String, val characterName: String) : EpisodesContinuation
