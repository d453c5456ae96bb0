package app.event3

/** A user was blocked: the screen's [UserBlocked] action, carrying the user's visible id. */
typealias UserBlockedEvent = UserBlocked
