package app.event

/**
 * id is nullable but defaults to a non-null value; profileType starts as PRESET.
 */
data class EditDetailUpdateScreenState(
    val id: String? = "",
    val nickname: String = "",
    val profileImageUrl: String = "",
    val gender: Gender? = null,
    val selectedProfileId: String? = null,
    val profileType: ProfileType = ProfileType.PRESET,
    val inputState: Marker = IdValidationState,
    val characterLocaleState: Language = Language.ENGLISH,
) {
    /** The nickname field is empty. */
    data object NO_NICKNAME : Marker

    /** The nickname holds a character that nicknames may not contain. */
    data object INVALID_INPUT : Marker

    /** The nickname is shorter than the minimum length. */
    data object LESS_THAN_MINIMUM_LENGTH : Marker

    /** The server's moderation refused the nickname. */
    data object VIOLATE_NICKNAME_POLICY : Marker

    /** The nickname is being checked by the server. */
    data object ON_VALIDATING : Marker
}
