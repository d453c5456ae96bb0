/*
 * Route that NavGraphHandler forwards to onEvent, carrying only the chat room id.
 */
package navigation3

data class ToChatRoom(val chatRoomId: String) : NavigationRoute
