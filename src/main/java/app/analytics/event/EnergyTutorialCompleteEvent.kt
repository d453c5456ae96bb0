/*
 * Builds the e_tutorial_complete analytics event at version 2, carrying the character and chat
 * room ids as Int parameters and the character name as text.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class EnergyTutorialCompleteEvent(
    val characterId: String,
    val charName: String,
    val chatRoomId: String,
) : AnalyticsEvent(
    name = "e_tutorial_complete",
    parameters = listOf(
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
        EventParameter("char_name", charName),
        EventParameter("chatroom_id", chatRoomId.toIntOrNull() ?: 0),
    ),
    version = 2
) {
    /**
     * For an id like "12a" the parameter holds 0, while this string still shows "12a".
     */
    override fun toString(): String =
        "EnergyTutorialComplete(characterId=$characterId, charName=$charName, chatRoomId=$chatRoomId)"
}
