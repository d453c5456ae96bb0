package savedposts

import app.profile.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope

/**
 * The saved posts list cleared (app.ui.settings.SettingsActionRunnable's last kind): the list
 * shows no post until it is read again.
 */
class ClearSavedPostsCoroutine(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.savedPostsFlow.value = persistentListOf()
    }
}
