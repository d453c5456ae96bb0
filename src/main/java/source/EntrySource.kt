package source

/** How the user came into the app, for the analytics of the session. */
enum class EntrySource {
    /** Opened from the launcher or by returning to the app. */
    DIRECT,

    /** Opened by tapping a push notification. */
    PUSH,

    /** Opened from a deep link. */
    DEEPLINK,
}
