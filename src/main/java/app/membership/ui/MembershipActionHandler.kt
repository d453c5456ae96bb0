/*
 * Maps each membership action to a view model call, launched in a coroutine on viewModelScope so
 * the work belongs to the view model rather than to the composition that raised it.
 */
package app.membership.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MembershipActionHandler(viewModel: MembershipViewModel): (MembershipAction) -> Unit = { action ->
    when (action) {
        is ClickJoinButton -> {
            viewModel.viewModelScope.launch {
                viewModel.loadSubscription(action.selectedSubscription)
            }
        }
        ClickLoginButton -> {
            viewModel.viewModelScope.launch {
                viewModel.login()
            }
        }
    }
}
