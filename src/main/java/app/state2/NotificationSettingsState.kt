/*
 * A NotificationScreenState holding the enabled flag, an optional NotificationToggle and the
 * NotificationSettings, and it reports its kind as Content.
 */
package app.state2

import app.settings.NotificationSettings
import app.settings.NotificationToggle

data class NotificationSettingsState(
    val areNotificationsEnabled: Boolean,
    val notification: NotificationToggle?,
    val notificationSettings: NotificationSettings
) : NotificationScreenState{
    override val kind: String
        get() = "Content"

    /**
     * Prints the label Content, matching kind, in place of the class name, followed by all three
     * fields.
     */
    override fun toString() =
        "Content(areNotificationsEnabled=$areNotificationsEnabled, notification=$notification, notificationSettings=$notificationSettings)"
}
