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
)
