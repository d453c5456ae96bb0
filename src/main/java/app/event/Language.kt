package app.event

/**
 * Language in which the characters talk to the user, as picked in the profile editor.
 */
enum class Language {
    ENGLISH,
    KOREAN,
    JAPANESE,
}
