package app.signup2

/** The invitation code dialog step; the name other code uses for [ShowInvitationDialog]. */
internal typealias InvitationDialogState = ShowInvitationDialog
