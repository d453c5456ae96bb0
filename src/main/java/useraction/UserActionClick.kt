package useraction

import app.ui.components.ChatAction

/** A tap on one of a sent message's buttons (resend, delete), carrying what it asks for ([action]). */
data class UserActionClick(val action: ChatAction) : ChatAction()
