package app.state2

/**
 * The blocked characters screen before the first page has come back.
 */
object CharactersInitialState : BlockedCharactersState {
    override val kind: String
        get() = "Initial"

    override fun toString() = "Initial"
}
