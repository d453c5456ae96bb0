/*
 * Acknowledges a returned navigation result by sending PresetsClosed to onReturn. The onKeep value
 * chooses the expected result type: 0, 1 and 2 expect NotificationSettingsViewModel, NotValidated
 * and Cancelled, and any other value expects TypingChatEvent.
 */
package app.presets

import app.navigation.NavResultHandler2

class ResultCallback(val onReturn: NavResultHandler2, val onKeep: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // Each as cast throws for null or a value of another type, so onReturn runs only for a
        // matching argument.
        when (this.onKeep) {
            0 -> {
                val result = o as NotificationSettingsViewModel
                if (result is NotificationSettingsViewModel) {
                    this.onReturn.invoke(PresetsClosed)
                }
            }
            1 -> {
                val result = o as NotValidated
                if (result is NotValidated) {
                    this.onReturn.invoke(PresetsClosed)
                }
            }
            2 -> {
                val result = o as Cancelled
                if (result is Cancelled) {
                    this.onReturn.invoke(PresetsClosed)
                }
            }
            else -> {
                val result = o as TypingChatEvent
                // TypingChatEvent is compared as a value with equals, and any other value raises
                // NoWhenBranchMatchedException.
                if (result != TypingChatEvent) {
                    throw NoWhenBranchMatchedException()
                }
                this.onReturn.invoke(PresetsClosed)
            }
        }
    }
}
