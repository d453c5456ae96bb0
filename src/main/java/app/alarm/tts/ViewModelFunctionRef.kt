/*
 * Adapts the view model into a no-argument callback that sends an unlock-screen intent each time
 * it is invoked.
 */
package app.alarm.tts

import alarm.tts.AlarmTtsViewModel
import alarm.tts.UnlockScreenAction

/** Function reference: AlarmTtsViewModel::unlockScreen */
internal class ViewModelFunctionRef(
    private val receiver: AlarmTtsViewModel
) : () -> Unit {
    override fun invoke() {
        val viewModel = receiver
        viewModel.intent(true, UnlockScreenAction(viewModel, null))
    }
}
