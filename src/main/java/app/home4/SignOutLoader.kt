/*
 * Calls the event tracker's complete and emits WelcomeGemsReceived only if that call did not
 * throw.
 */
package app.home4

import id.WelcomeGemsReceived
import kotlinx.coroutines.CoroutineScope

internal suspend fun SignOutLoader(scope: CoroutineScope, viewModel: HomeViewModel) {
val result = runCatching {
viewModel.eventTracker.complete()
}
if (result.isSuccess) {
viewModel.setSuccess(WelcomeGemsReceived(""))
}
}
