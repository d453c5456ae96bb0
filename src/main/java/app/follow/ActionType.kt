package app.follow

/** A tap on a post's author (app.chat.ui.CallbackDispatcher's kind 1): the profile or the follow button. */
enum class ActionType {
    PROFILE,
    FOLLOW,
}
