package app.feed

/**
 * What the user did on a feed post; PostActionHandler picks its branch by the ordinal, so the
 * order of the entries matters.
 */
enum class ActionKind {
    LIKE,
    UNLIKE,
    COMMENT,
    BOOKMARK,
    UNBOOKMARK,
    CHARACTER_PROFILE,
    FOLLOW,
    FOLLOWED_PROFILE,
    REPORT,
    DM,
    SEE_MORE_DESCRIPTION,
    HIDE_DESCRIPTION,
    TTS,
    WAIT,
}
