package app.analytics.event

/**
 * Choice made on the last sign-up step; [value] is sent as "select".
 */
enum class SignUpSelect(val value: String) {
    Chatroom("chatroom"),
    Feed("feed"),
}
