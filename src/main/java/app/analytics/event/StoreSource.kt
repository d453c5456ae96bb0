package app.analytics.event

/**
 * Screen from which the gem store was opened; [value] is sent as "source".
 */
enum class StoreSource(@JvmField val value: String) {
    GachaTab("gacha_tab"),
    UserProfile("user_profile"),
    Chatroom("chatroom"),
}
