/*
 * Wraps a login launch step as a no-argument function. The constructor that builds it fixes a
 * kind. On invoke, the link kind starts LinkResultCoroutine in the given scope. The auth kind
 * first emits Loading and then starts AuthResultCoroutine.
 */
package app.login

import androidx.activity.result.ActivityResultLauncher
import app.login2.state.LoginEvent
import app.login2.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AuthLaunchAction private constructor(
    private val kind: Int,
    private val viewModel: LoginViewModel,
    private val scope: CoroutineScope,
    private val resultLauncher: ActivityResultLauncher<Int>,
) : () -> Unit {
    /**
     * The argument order viewModel, scope selects kind 1, which is the auth path.
     */
    constructor(
        viewModel: LoginViewModel,
        scope: CoroutineScope,
        authResultLauncher: ActivityResultLauncher<Int>,
    ) : this(1, viewModel, scope, authResultLauncher)

    /**
     * The swapped order scope, viewModel selects kind 0, which is the link path.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: LoginViewModel,
        linkResultLauncher: ActivityResultLauncher<Int>,
    ) : this(0, viewModel, scope, linkResultLauncher)

    override fun invoke() {
        when (kind) {
            0 -> {
                scope.launch(block = LinkResultCoroutine(viewModel, resultLauncher))
            }

            else -> {
                viewModel.emitEvent(LoginEvent.Loading)
                scope.launch(block = AuthResultCoroutine(viewModel, resultLauncher))
            }
        }
    }
}
