package app.effects

import app.events.Action

/**
 * Navigation done by the gacha home tab: opens the episode list of the chat room [chatRoomId].
 */
data class NavigateToEpisodes(val chatRoomId: String) : Action
