package app.event

/**
 * Gender that the user picks when editing the profile.
 */
enum class Gender {
    FEMALE,
    MALE,
    NONE,
}
