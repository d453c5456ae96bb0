package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * @param characterId 에피소드 캐릭터 ID
 * @param characterName 에피소드 캐릭터 이름
 * @param episodeId 에피소드 ID
 * @param episodeNumber 에피소드 번호
 * @param episodeTitle 에피소드 제목
 * @param chatRoomId 채팅방 ID
 */
data class ClickContinueChatting(
    val characterId: String,
    val characterName: String,
    val episodeId: String,
    val episodeNumber: String,
    val episodeTitle: String,
    val chatRoomId: String
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName),
        EventParameter("ep_id", episodeId.toIntOrNull() ?: 0),
        EventParameter("ep_number", episodeNumber.toIntOrNull() ?: 0),
        EventParameter("episode_title", episodeTitle),
        EventParameter("chatroom_id", chatRoomId.toIntOrNull() ?: 0)
    )
) {

    /**
     * All four ids go out as integers, and any that fails parsing is sent as 0: episodeNumber "3"
     * stays 3, "ep3" becomes 0.
     */
    companion object {
        const val NAME = "click_continue_chatting"
    }
}
