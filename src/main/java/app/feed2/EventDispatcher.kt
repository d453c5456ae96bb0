/*
 * Maps an id to a navigation action and hands it to the handler: index 0 opens the character
 * profile, any other index opens the chat room.
 */
package app.feed2

import app.navigation5.NavigationAction
import app.navigation5.ToCharacterProfile
import app.navigation5.ToChatRoom

class EventDispatcher(private val handler: (NavigationAction) -> Unit, private val index: Int) : Function1<String, Unit> {
    override fun invoke(id: String) {
        when (index) {
            0 -> handler(ToCharacterProfile(id))
            else -> handler(ToChatRoom(id))
        }
    }
}
