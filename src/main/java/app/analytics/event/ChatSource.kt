package app.analytics.event

/**
 * Screen from which a chat room was opened; [value] is sent as "source".
 */
enum class ChatSource(val value: String) {
    CharacterTab("character_tab"),
}
