/*
 * An Action data class carrying one chat room id string, compared by value.
 */
package navigation

import app.events.Action

data class GoToChatRoom(val chatRoomId: String): Action
