/*
 * Bundles the character profile screen's state: character details, menu visibility, alert and
 * report dialogs, and the top-bar title.
 */
package app.event

/**
 * Every field has a default, so a no-argument instance starts blank and closed.
 */
data class CharacterProfileScreenState(
    val character: CharacterProfileInfoState = CharacterProfileInfoState(
        id = "",
        name = "",
        profileUrl = "",
        backgroundUrl = null,
        isFollowed = false,
        description = "",
        followersCount = 0,
        rapportGradeImageUrl = null,
        likesCount = 0,
        postsCount = 0,
    ),
    val menuVisible: Boolean = false,
    val alertDialogVisibleType: AlertDialogType? = null,
    val showReportDialogWithId: String? = null,
    /** The title shown in the top bar; null shows none. */
    val title: String? = null,
)
