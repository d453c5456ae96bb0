package chatscreen

import app.avatar.state.AvatarState
import app.chat.ChatItem
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.Episode

/** What is done to a sent message (app.ui.components.ChatAction: resend, delete). */
typealias ChatAction = app.ui.components.ChatAction

/**
 * What the chat room's rows (app.chat.ui.renderChatItem) hand on to their screen: a tap on the
 * character's avatar, on a shared medium, an episode, an image or a scenario, a long press on a
 * message, and a reply's regeneration and rating.
 */
interface ChatViewModel {
    fun onAvatarClick(avatarState: AvatarState, message: ChatItem)
    fun onMessageLongPress(message: ChatItem)
    fun onMediaClick(message: ChatItem)
    fun onVideoClick(message: ChatItem)
    fun onEpisodeClick(episode: Episode)
    fun onScenarioSelected(message: ChatItem)
    fun onImageClick(asset: Asset)
    fun onRegenerate(message: ChatItem)
    fun onRate(message: ChatItem, rating: Int)
}
