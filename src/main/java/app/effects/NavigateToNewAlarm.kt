package app.effects

import app.events.Action

/**
 * Navigation done by the gacha home tab: opens the new-alarm screen for the character, when the
 * stored alarm belongs to another character.
 */
data class NavigateToNewAlarm(val characterId: String) : Action
