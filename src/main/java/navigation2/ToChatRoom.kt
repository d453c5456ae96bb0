/*
 * Navigation action with a chat room id and a flag; route handling sets the flag to false.
 */
package navigation2

data class ToChatRoom(val chatroomId: String, val shouldNavigateToMembership: Boolean) : NavigationAction
