package app.state2

/**
 * What the notification settings screen shows; [kind] names the state.
 */
interface NotificationScreenState {
    val kind: String
}
