package app.event

/**
 * Which confirmation dialog the character profile screen shows.
 */
enum class AlertDialogType {
    /** Confirms blocking the character. */
    Block,
}
