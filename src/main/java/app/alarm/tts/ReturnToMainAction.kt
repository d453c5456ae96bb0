package app.alarm.tts

/**
 * Leaving the alarm ring screen (system back, or closing it once unlocked): hands over to the main
 * activity with no scheme to open.
 */
internal class ReturnToMainAction(private val onNavigate: (String?) -> Unit) : () -> Unit {
    override fun invoke() {
        onNavigate(null)
    }
}
