package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs one action of a ViewModel in that ViewModel's scope, so the work outlives the sheet or
 * dialog whose button started it and stops when the ViewModel is cleared. Buttons that pass their
 * event to it run the same action; the event is not used.
 */
class ViewModelActionRunner(
    private val viewModel: ViewModel,
    private val action: suspend () -> Unit,
) : () -> Unit, (Any?) -> Unit {

    /** Starts the action and returns without waiting for it. */
    override fun invoke() {
        viewModel.viewModelScope.launch { action() }
    }

    override fun invoke(event: Any?) {
        invoke()
    }
}
