package alarm.tts2

/** The alarm sheet is no longer shown: its handler leaves (ConditionalInvokeContinuation sends it). */
data object NavigationAction
