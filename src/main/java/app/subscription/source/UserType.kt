package app.subscription.source

/** Where the user came from when a chat with a character opens. */
enum class UserType {
    /** From a post of the feed (its DM button). */
    POST,
}
