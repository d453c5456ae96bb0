package app.feed

/**
 * Where a clicked feed link leads, read from the link itself.
 */
enum class CharacterFilter {
    NEW_CHARACTER,
    SPECIAL_PACKAGE,
    DISCORD,
    MEMBERSHIP,
}
