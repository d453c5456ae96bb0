package app.posts.viewmodel

/**
 * Result event that carries the id of the chat room that should open.
 */
data class ToChatRoom(val chatRoomId: String) : ResultEvent
