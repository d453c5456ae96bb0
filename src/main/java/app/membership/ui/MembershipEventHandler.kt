/*
 * Builds the composable body of the event dialog. A login event draws a button that calls the view
 * model. A billing event either starts the purchase flow on the given activity, with a UI state
 * reset as its callback, or on failure resets the UI state and publishes a purchase-failed error
 * message.
 */
package app.membership.ui

import com.prinovio.loki.R
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.flow.update

internal fun MembershipEventHandler(
    viewModel: MembershipViewModel,
    activity: ComponentActivity
): @Composable (UiEvent) -> Unit = { action ->
    when (action) {
        UiEvent.NavigateToLogin -> {
            DialogButton(
                stringResource(R.string.go_login),
                Modifier.dialogButton(),
                onClick = { viewModel.onGoLogin() }
            )
        }
        is LaunchBillingFlow -> {
            // Results other than Success and Failure are ignored, so the UI state and the error
            // message stay as they are.
            when (val result = action.result) {
                is ServiceResult.Success -> {
                    viewModel.billingManager.launchBillingFlow(activity, result.data) {
                        viewModel.resetUiState()
                    }
                }
                is ServiceResult.Failure -> {
                    viewModel.resetUiState()
                    val message = activity.getString(R.string.purchase_failed)
                    viewModel.errorMessage.update { message }
                }
                else -> Unit
            }
        }
    }
}
