/*
 * A character-side chat entry that, like TextMessage, maps its emotion, rapport and avatar state
 * onto ChatItem's generic properties while also carrying an optional Episode.
 */
package app.chat

import app.avatar.state.AvatarState
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.model.Rapport

/**
 * Defaults let callers omit rapport, avatar state and violation flag.
 */
data class ScenarioTriggerMessage(
    override val id: String,
    override val message: String,
    override val updatedAt: Double,
    val emotion: String?,
    override val previousMessageInfo: MessageInfo?,
    override val nextMessageInfo: MessageInfo?,
    override val originType: Chat.OriginType,
    val episode: Episode?,
    val rapportGrade: Rapport.Grade? = null,
    val rapportPoint: Int? = null,
    val ttsState: AvatarState? = null,
    override val violatedChat: Boolean = false,
) : ChatItem() {
    /**
     * Emotion fills the generic subtitle slot.
     */
    override val subtitle get() = emotion
    override val grade: Rapport.Grade? get() = rapportGrade
    override val count: Int? get() = rapportPoint
    override val extra: AvatarState? get() = ttsState
}
