/*
 * A MainAction that carries only the id of a chat room.
 */
package app.character.screen

data class MoveToChatRoom(val chatRoomId: String): MainAction
