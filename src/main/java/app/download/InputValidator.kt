package app.download

/**
 * Local rules of a nickname: a minimum length, and only letters, numbers and _.
 * The server's moderation is asked separately.
 */
class InputValidator {
    val patternHolder = PatternHolder()

    /** Length first, then characters: a short input with a bad character is too short. */
    fun validate(input: String): InputValidationResult = when {
        input.length < MINIMUM_LENGTH -> InputValidationResult.LESS_THAN_MINIMUM_LENGTH
        patternHolder.isWrongCharacter(input) -> InputValidationResult.CONTAINS_WRONG_CHARACTER
        else -> InputValidationResult.VALID
    }

    /** The characters an input may hold. */
    class PatternHolder {
        private val allowed = Regex("^[\\p{L}\\p{N}_]+$")

        fun isWrongCharacter(input: String): Boolean = !allowed.matches(input)
    }

    companion object {
        const val MINIMUM_LENGTH = 2
    }
}
