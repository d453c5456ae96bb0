package app.profile2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that ViewModelLaunchLambda launches: the edit form reads the user anew
 * (profileErrorReporter). The continuation handed in is not used (its caller passes null).
 */
class ProfileErrorReporter(
    private val viewModel: ProfileEditViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.profileErrorReporter()
}
