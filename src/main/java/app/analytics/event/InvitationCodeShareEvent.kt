/*
 * Describes the "click_invitation_code_share" analytics event, pairing the shared invitation code
 * with the share type.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

internal data class InvitationCodeShareEvent(
    val invitationCode: String,
    val shareType: ShareType
) : AnalyticsEvent(
    name = "click_invitation_code_share",
    params = listOf(
        EventParameter("invitation_code", invitationCode),
        EventParameter("share_type", shareType.value)
    )
) {

    /**
     * Prints shareType through its own toString, which may differ from the value sent as
     * share_type.
     */
    override fun toString(): String =
        "ClickInvitationCodeShare(invitationCode=$invitationCode, shareType=$shareType)"
}
