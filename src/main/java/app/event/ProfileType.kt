package app.event

/**
 * Where the profile image being edited comes from.
 */
enum class ProfileType {
    /** One of the preset images. */
    PRESET,
}
