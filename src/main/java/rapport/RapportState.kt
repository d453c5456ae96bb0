package rapport

/** The user's rapport with a character ([app.avatar.state.RapportState]), by the name that the rapport cards take. */
typealias RapportState = app.avatar.state.RapportState
