package app.inviteactions

import app.onboarding.nav.InviteNavResultHandler
import app.screen.OpenInviteFriends

/** The chat list's invite entry's tap ([kind] 1): the chats tab's graph opens invite friends. */
class InviteClickActions(private val navResult: InviteNavResultHandler, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> navResult(OpenInviteFriends)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
