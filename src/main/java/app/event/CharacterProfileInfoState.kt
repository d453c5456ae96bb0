/*
 * Holds the character profile data the screen shows, with nullable background and rapport-grade
 * image URLs.
 */
package app.event

data class CharacterProfileInfoState(
    val id: String,
    val name: String,
    val profileUrl: String,
    val backgroundUrl: String?,
    val isFollowed: Boolean,
    val description: String,
    val followersCount: Int,
    val rapportGradeImageUrl: String?,
    val likesCount: Int,
    val postsCount: Int,
)
