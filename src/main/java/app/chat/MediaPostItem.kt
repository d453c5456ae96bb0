package app.chat

import app.avatar.state.AvatarState
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.MediaPost
import com.prinovio.loki.domain.contents.model.Rapport

/** A character's chat that shares a post ([mediaPost]): its first medium shows under the text, and a tap opens the post. */
data class MediaPostItem(
    override val id: String,
    override val message: String,
    override val updatedAt: Double,
    override val previousMessageInfo: MessageInfo?,
    override val nextMessageInfo: MessageInfo?,
    override val originType: Chat.OriginType,
    val mediaPost: MediaPost?,
    override val grade: Rapport.Grade? = null,
    override val count: Int? = null,
    override val extra: AvatarState? = null,
) : ChatItem() {
    override val subtitle: String? get() = null
}
