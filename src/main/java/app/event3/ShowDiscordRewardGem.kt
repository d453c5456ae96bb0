/*
 * Action carrying a totalGem value held as a string, not a number.
 */
package app.event3

import app.events.Action

data class ShowDiscordRewardGem(val totalGem: String) : Action
