package app.chat

import app.avatar.state.AvatarState
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.Rapport

/**
 * The row fields that [ChatItem] adds on top of [ChatMessage], declared as properties so that
 * Kotlin items override them as properties and Java items through their getters.
 */
abstract class ChatItemBase : ChatMessage() {
    abstract val count: Int?
    abstract val extra: AvatarState?
    abstract val grade: Rapport.Grade?
    abstract val originType: Chat.OriginType
    abstract val subtitle: String?

    /** Whether the message broke the content rules; false unless the item says otherwise. */
    open val violatedChat: Boolean
        get() = false
}
