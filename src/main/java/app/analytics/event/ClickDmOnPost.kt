package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * 포스트 -> 캐릭터 클릭
 *
 * @param postId 피드 ID
 * @param characterId 피드를 작성한 캐릭터 ID
 * @param characterName 피드를 작성한 캐릭터 이름
 */
data class ClickDmOnPost(
    val postId: String,
    val characterId: String,
    val characterName: String
) : AnalyticsEvent(
    name = NAME,
    parameters = listOf(
        EventParameter("post_id", postId.toIntOrNull() ?: 0),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName)
    )
) {

    /**
     * post_id and char_id are sent as integers; a postId or characterId that does not parse, empty
     * included, becomes 0.
     */
    companion object {
        const val NAME = "click_dm_on_post"
    }
}
