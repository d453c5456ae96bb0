package app.analytics.event

/**
 * Whether the user who agreed to marketing messages has just signed up; [value] is sent as "is_nru".
 */
enum class UserType(@JvmField val value: String) {
    NewUser("y"),
    OldUser("n"),
}
