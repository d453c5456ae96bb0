/*
 * Builds the signup_invitation_code analytics event, with the entered invitation code passed
 * through unchanged as its only parameter.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

data class SignUpInvitationCode(
    val invitationCode: String,
) : AnalyticsEvent(
    eventName = "signup_invitation_code",
    params = linkedSetOf(
        EventParameter("invitation_code", invitationCode)
    )
)
