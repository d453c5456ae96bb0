package app.download

/**
 * Result of checking a nickname or profile id as the user types.
 */
enum class InputValidationResult {
    VALID,
    LESS_THAN_MINIMUM_LENGTH,
    CONTAINS_WRONG_CHARACTER,
    VIOLATE_NICKNAME_POLICY,

    /** The input changed and its check waits for the debounce period. */
    ON_DEBOUNCE,
}
