/*
 * Builds the signup_final_select event from character id, name and the selection's value; a
 * non-numeric character id becomes 0.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class SignUpFinalSelect(
    val charId: String,
    val charName: String,
    val select: SignUpSelect,
) : AnalyticsEvent(
    name = "signup_final_select",
    params = listOf(
        EventParameter("char_id", charId.toIntOrNull() ?: 0),
        EventParameter("char_name", charName),
        EventParameter("select", select.value),
    ),
)
