/*
 * Describes the "signup_age" analytics event, sending the chosen age exactly as the string given,
 * with no parsing.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

internal data class SignUpAgeEvent(
    val age: String,
) : AnalyticsEvent(
    name = "signup_age",
    params = listOf(
        EventParameter("age", age),
    ),
) {

    override fun toString(): String = "SignUpAge(age=$age)"
}
