package app.analytics.event

/**
 * Display mode of a chat room; [value] is sent as "mode".
 */
enum class ChatMode(val value: String) {
    Live2d("live2d"),
    Portrait("portrait"),
}
