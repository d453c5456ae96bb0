/*
 * Builds the view_chatroom event from nullable inputs. A null or non-numeric id becomes 0, and a
 * null name becomes an empty string.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class ViewChatRoom(
    val characterId: String?,
    val characterName: String?,
    val chatroomId: String?,
    val source: ChatSource?,
) : AnalyticsEvent(
    name = "view_chatroom",
    mutableListOf(
        EventParameter("char_id", characterId?.toIntOrNull() ?: 0),
        EventParameter("char_name", characterName ?: ""),
        EventParameter("chatroom_id", chatroomId?.toIntOrNull() ?: 0),

        ),
)
{
    /**
     * Runs after the base constructor, so a non-null source is appended after the other
     * parameters. A null source leaves it out.
     */
    init {
        source?.let {
            systemParameters.add(EventParameter("source", it.value))
        }
    }
}
