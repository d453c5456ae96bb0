package state

/**
 * A recommended character as the character tab lists it.
 */
data class CharacterItem(
    val characterId: String,
    val name: String,
    val imageUrl: String,
    val previewImageUrl: String?,
    val introduction: String,
    val isOfficialCharacter: Boolean,
)
