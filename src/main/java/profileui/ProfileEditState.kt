package profileui

/** Where the check of an edited profile id at the server stands. */
enum class IdValidationState {
    /** Not checked at the server. */
    NONE,

    /** Asked the server whether the id is free. */
    VALIDATING_FROM_SERVER,

    /** The server answered that the id is taken. */
    NOT_ALLOWED,

    /** The server answered that the id is free. */
    VALID_VIA_SERVER,
}

/** The profile id being edited and where its check at the server stands. */
data class ProfileEditState(
    val id: String? = null,
    val idValidationState: IdValidationState = IdValidationState.NONE,
)
