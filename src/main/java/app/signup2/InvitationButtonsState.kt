package app.signup2

/** The invitation buttons step; the name other code uses for [ShowInvitationButtons]. */
internal typealias InvitationButtonsState = ShowInvitationButtons
