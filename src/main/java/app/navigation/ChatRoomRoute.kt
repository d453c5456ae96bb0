/*
 * Destination counterpart of ChatRoomEvent; both toString overrides render the same text.
 */
package app.navigation

public data class ChatRoomRoute(
    public final val chatRoomId: String,
) : NavDestination {
    public override fun toString(): String = "ToChatRoom(chatRoomId=$chatRoomId)"
}
