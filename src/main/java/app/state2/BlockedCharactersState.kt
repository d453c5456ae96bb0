package app.state2

/**
 * What the blocked characters screen shows; [kind] names the state.
 */
interface BlockedCharactersState {
    val kind: String
}
