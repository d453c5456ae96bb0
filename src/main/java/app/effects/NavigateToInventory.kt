package app.effects

import app.events.Action

/**
 * Navigation done by the gacha home tab: opens the character's gacha inventory.
 */
data class NavigateToInventory(val characterId: String) : Action
