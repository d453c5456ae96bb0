/*
 * Route event holding one chat room id, compared by value as a data class.
 */
package app.navigation

public data class ChatRoomEvent(
    public final val chatRoomId: String,
) : NavRoute {
    public override fun toString(): String = "ToChatRoom(chatRoomId=$chatRoomId)"
}
