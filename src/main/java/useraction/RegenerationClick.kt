/*
 * A view event that asks to regenerate the chat with this id.
 */
package useraction

data class RegenerationClick(val chatId: String) : ViewEvent()
