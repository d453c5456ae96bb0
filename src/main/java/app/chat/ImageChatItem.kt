package app.chat

import app.avatar.state.AvatarState
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ImageChat
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.Rapport

/**
 * A character's chat that carries an image ([imageChat]), with the fields of ScenarioTriggerMessage;
 * the chat room shows the image under its text, and a tap on it opens the image viewer.
 */
data class ImageChatItem(
    override val id: String,
    override val message: String,
    override val updatedAt: Double,
    val emotion: String?,
    override val previousMessageInfo: MessageInfo?,
    override val nextMessageInfo: MessageInfo?,
    override val originType: Chat.OriginType,
    val episode: Episode?,
    val rapportGrade: Rapport.Grade?,
    val rapportPoint: Int?,
    val ttsState: AvatarState?,
    override val violatedChat: Boolean,
    val imageChat: ImageChat?,
) : ChatItem() {
    override val subtitle get() = emotion
    override val grade: Rapport.Grade? get() = rapportGrade
    override val count: Int? get() = rapportPoint
    override val extra: AvatarState? get() = ttsState
}
