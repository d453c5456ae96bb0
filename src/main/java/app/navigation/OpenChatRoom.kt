package app.navigation

import app.events.Action

/**
 * Navigation to the chat room with [chatRoomId], reported by a screen's view model.
 */
data class OpenChatRoom(val chatRoomId: String) : Action
