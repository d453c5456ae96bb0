package alarm.tts2

import app.container.ActionDispatcher

/** The intent of the alarm preview's reset ([ResetSelectionFlow] as a class that can be launched). */
class ResetSelectionFlow {
    suspend operator fun invoke(dispatcher: ActionDispatcher) {
        dispatcher.ResetSelectionFlow()
    }
}
