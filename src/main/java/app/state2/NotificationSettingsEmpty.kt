package app.state2

/**
 * The notification settings screen before its settings have loaded: nothing to show yet.
 */
data object NotificationSettingsEmpty : NotificationScreenState {
    override val kind: String
        get() = "Empty"
}
