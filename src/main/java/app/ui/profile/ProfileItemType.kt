package app.ui.profile

/**
 * The rows of the profile edit summary. The ordinal is the edit_detail_route argument, and the
 * detail screen reads it back as an index into these entries.
 */
enum class ProfileItemType {
    PROFILE_IMAGE,
    NICKNAME,
    ID,
    GENDER,
    LOGOUT,
}
