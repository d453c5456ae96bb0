package sessions

/**
 * Tells whether a sheet is on screen, as alarm.tts2.ConditionalInvokeContinuation asks before it
 * sends its navigation; [visible] reads the sheet's state.
 */
class Scaffold(private val visible: () -> Boolean) {
    val isVisible: Boolean
        get() = visible()
}
