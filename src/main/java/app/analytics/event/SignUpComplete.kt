/*
 * Builds the signup_complete event with the given year, week of year and character name; the
 * character id is sent as Int, or 0 if it is not numeric.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class SignUpComplete(
    val year: Int,
    val weekOfYear: Int,
    val characterName: String,
    val characterId: String,
) : AnalyticsEvent(
    name = "signup_complete",
    params = listOf(
        EventParameter("year", year),
        EventParameter("week", weekOfYear),
        EventParameter("char_name", characterName),
        EventParameter("char_id", characterId.toIntOrNull() ?: 0),
    ),
)
