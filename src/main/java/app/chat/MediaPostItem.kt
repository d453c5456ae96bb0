package app.chat

import app.avatar.state.AvatarState
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.MediaPost
import com.prinovio.loki.domain.contents.model.Rapport

/**
 * A character's chat that shares a post ([mediaPost]), with the fields of TextMessage (the room's
 * chats-to-items mapper, app.chat3.ChatFlowCollector, makes it of a POST chat).
 */
data class MediaPostItem(
    override val id: String,
    override val message: String,
    override val updatedAt: Double,
    val emotion: String?,
    override val previousMessageInfo: MessageInfo?,
    override val nextMessageInfo: MessageInfo?,
    val mediaPost: MediaPost?,
    override val originType: Chat.OriginType,
    val rapportGrade: Rapport.Grade?,
    val rapportPoint: Int?,
    val ttsState: AvatarState?,
    override val violatedChat: Boolean,
) : ChatItem() {
    override val subtitle get() = emotion
    override val grade: Rapport.Grade? get() = rapportGrade
    override val count: Int? get() = rapportPoint
    override val extra: AvatarState? get() = ttsState
}
