package app.chat

import app.avatar.state.AvatarState
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.Rapport

/**
 * A character's chat that carries an episode ([episode]) (the room's chats-to-items mapper,
 * app.chat3.ChatFlowCollector, makes it of an EPISODE chat); it has no rapport or voice.
 */
data class EpisodeItem(
    override val id: String,
    override val message: String,
    override val updatedAt: Double,
    val emotion: String?,
    override val previousMessageInfo: MessageInfo?,
    override val nextMessageInfo: MessageInfo?,
    override val originType: Chat.OriginType,
    val episode: Episode?,
    override val violatedChat: Boolean,
) : ChatItem() {
    override val subtitle get() = emotion
    override val grade: Rapport.Grade? get() = null
    override val count: Int? get() = null
    override val extra: AvatarState? get() = null
}
