/*
 * Turns a tap on a chat message into a payload for the dispatcher. Case 1 sends a
 * RegenerationClick with the message id, and every other case sends a PostClick for a media post.
 */
package app.chat.ui

import app.chat.ChatItem
import app.chat.MediaPostItem
import app.chat.ui.PayloadDispatcher as CallbackDispatcher
import useraction.PostClick
import useraction.RegenerationClick

class MessageClickAction(private val onEvent: CallbackDispatcher, private val message: ChatItem, private val caseIndex: Int) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val post = (message as MediaPostItem).mediaPost
                // A missing media post still sends a PostClick, with an empty id. A message that
                // is not a MediaPostItem throws on the cast.
                val postId = post?.id ?: ""
                onEvent(payload = PostClick(postId))
            }

            1 -> {
                onEvent(payload = RegenerationClick(message.id))
            }

            else -> {
                val post = (message as MediaPostItem).mediaPost
                val postId = post?.id ?: ""
                onEvent(payload = PostClick(postId))
            }
        }
    }
}
