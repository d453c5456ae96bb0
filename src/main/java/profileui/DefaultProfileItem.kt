package profileui

/**
 * One of the default profile images that the profile editor offers: its id and thumbnail.
 */
data class DefaultProfileItem(
    val id: String,
    val thumbnailUrl: String,
)
