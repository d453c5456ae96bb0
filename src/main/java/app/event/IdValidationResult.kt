package app.event

/**
 * Outcome of checking the profile id typed in the profile editor.
 */
enum class IdValidationResult : Marker {
    /** The field is empty. */
    NO_INPUT,

    /** Waiting for typing to pause before the id is checked. */
    ON_DEBOUNCE,

    /** The id holds a character that ids may not contain. */
    INVALID_INPUT,

    /** The id is shorter than the minimum length. */
    LESS_THAN_MINIMUM_LENGTH,

    /** The server's moderation refused the id. */
    VIOLATE_ID_POLICY,

    /** The id passed every check. */
    VALID,
}
