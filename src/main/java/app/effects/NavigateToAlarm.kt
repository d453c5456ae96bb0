package app.effects

import app.events.Action

/**
 * Navigation done by the gacha home tab: opens the alarm screen for the character.
 */
data class NavigateToAlarm(val characterId: String) : Action
