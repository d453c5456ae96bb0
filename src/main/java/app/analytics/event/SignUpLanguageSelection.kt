/*
 * Builds the signup_language_selection analytics event, with the chosen language string passed
 * through unchanged as its only parameter.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class SignUpLanguageSelection(
    val language: String,
) : AnalyticsEvent(
    eventName = "signup_language_selection",
    params = linkedSetOf(
        EventParameter("language", language)
    )
)
