package app.onboarding.action

import app.events.Action
import com.prinovio.loki.feature.event.intent.InviteFriendsIntent

/**
 * The user copied their own invitation code to the clipboard; the screen reports it as a done action.
 */
data object CopyInvitationCodeAction : InviteFriendsIntent, Action
