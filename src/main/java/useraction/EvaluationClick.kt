/*
 * A view event that carries a rated chat message and its integer rate.
 */
package useraction

import app.chat.ChatItem

data class EvaluationClick(val message: ChatItem, val rate: Int) : ViewEvent()
