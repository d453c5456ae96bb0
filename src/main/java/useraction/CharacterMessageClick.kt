/*
 * A view event for a click on a character's chat message item.
 */
package useraction

import app.chat.ChatItem

data class CharacterMessageClick(val message: ChatItem) : ViewEvent()
