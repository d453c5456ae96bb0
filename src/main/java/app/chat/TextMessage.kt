/*
 * A character-side chat entry mapping its emotion, rapport grade and points, and avatar state onto
 * ChatItem's generic subtitle, grade, count and extra properties.
 */
package app.chat

import app.avatar.state.AvatarState
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.Rapport

/**
 * Every field is required here, unlike the defaults in ScenarioTriggerMessage.
 */
data class TextMessage(
    override val id: String,
    override val message: String,
    override val updatedAt: Double,
    val emotion: String?,
    override val previousMessageInfo: MessageInfo?,
    override val nextMessageInfo: MessageInfo?,
    override val originType: Chat.OriginType,
    val rapportGrade: Rapport.Grade?,
    val rapportPoint: Int?,
    val ttsState: AvatarState?,
    override val violatedChat: Boolean,
) : ChatItem() {
    override val subtitle get() = emotion
    override val grade get() = rapportGrade
    override val count: Int? get() = rapportPoint
    override val extra: AvatarState? get() = ttsState
}
