package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * 챗룸면에서 시나리오 챗 시작 버튼 클릭
 *
 * @param characterId 시나리오 챗 캐릭터 ID
 * @param characterName 시나리오 챗 캐릭터 이름
 */
data class ClickChatRoomScenarioChatStart(
    val scenarioId: String,
    val chatroomId: String,
    val characterId: String,
    val characterName: String
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("scenario_id", scenarioId.toIntOrNull() ?: 0),
        EventParameter("chatroom_id", chatroomId.toIntOrNull() ?: 0),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName)
    )
) {

    /**
     * Each id that fails integer parsing, an empty string included, is sent as 0. The event name
     * below spells chatroom and scenariochat as single words.
     */
    companion object {
        const val NAME = "click_chatroom_scenariochat_start"
    }
}
