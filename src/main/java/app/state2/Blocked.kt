package app.state2

/** The blocked characters screen with its list, by the name the loading jobs use. */
typealias Blocked = BlockedCharactersContentState
