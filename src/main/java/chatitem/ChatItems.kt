package chatitem

import app.avatar.state.AvatarState
import app.chat.ChatItem
import app.chat.MessageInfo
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.Rapport

/** The chat room's row kinds (app.chat.ChatMessageViewsKt) under the names its rows import. */
typealias TextChatItem = app.chat.TextMessage
typealias OpponentPendingChatItem = app.chat.OpponentPending
typealias ScenarioTriggerChatItem = app.chat.ScenarioTriggerMessage
typealias NoticeChatItem = app.chat.NoticeMessage
typealias MediaPostChatItem = app.chat.MediaPostItem
typealias UserChatItem = app.chat.UserMessage

/** A user's message's delivery state. */
typealias SendState = app.chat.MessageState

/** A character's chat that hands on an [episode], shown as the episode's card under the text. */
data class EpisodeChatItem(
    override val id: String,
    override val message: String,
    override val updatedAt: Double,
    override val previousMessageInfo: MessageInfo?,
    override val nextMessageInfo: MessageInfo?,
    override val originType: Chat.OriginType,
    val episode: Episode?,
    override val grade: Rapport.Grade? = null,
    override val count: Int? = null,
    override val extra: AvatarState? = null,
) : ChatItem() {
    override val subtitle: String? get() = null
}
