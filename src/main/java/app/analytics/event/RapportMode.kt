package app.analytics.event

/**
 * How the rapport level of a chat room was shown; [value] is sent as "mode".
 */
enum class RapportMode(val value: String) {
    ;
}
