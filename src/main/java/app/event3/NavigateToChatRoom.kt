/*
 * Action carrying a chatRoomId plus a shouldNavigateToMembership flag, both required.
 */
package app.event3

import app.events.Action

data class NavigateToChatRoom(
    val chatRoomId: String,
    val shouldNavigateToMembership: Boolean
) : Action
