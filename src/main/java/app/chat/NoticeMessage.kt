package app.chat

import app.avatar.state.AvatarState
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.Rapport

/** A notice of the chat room (the chip in the middle of the list), with its [message] as text. */
data class NoticeMessage(
    override val id: String,
    override val message: String,
    override val updatedAt: Double,
) : ChatItem() {
    override val previousMessageInfo: MessageInfo? get() = null
    override val nextMessageInfo: MessageInfo? get() = null
    override val originType: Chat.OriginType get() = Chat.OriginType.NORMAL
    override val subtitle: String? get() = null
    override val grade: Rapport.Grade? get() = null
    override val count: Int? get() = null
    override val extra: AvatarState? get() = null
}
