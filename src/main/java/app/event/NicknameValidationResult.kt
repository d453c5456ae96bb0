package app.event

/** Where the check of the nickname typed in the profile editor stands. */
enum class NicknameValidationResult : Marker {
    /** Waiting for typing to pause before the nickname is checked. */
    ON_DEBOUNCE,
}
