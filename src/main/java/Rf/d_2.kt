package Rf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.orbitmvi.orbit.ContainerHost
import U.callComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.result.DeleteSuccess
import savedposts.SavedPostsViewModel

/** orbit-compose's ContainerHostExtensions under the short name that the decompiled code calls. */
object d_2 {
    /** collectAsState(): the host's container state, collected while the screen is at least started. */
    @JvmStatic
    fun a(host: ContainerHost<*, *>, composer: Composer): State<Any> =
        callComposable(composer) { host.container.stateFlow.collectAsStateWithLifecycle() }

    /** The saved posts screen's state, collected as collectAsState does (its view model is no orbit host). */
    @JvmStatic
    fun a(viewModel: SavedPostsViewModel, composer: Composer): State<Any> =
        callComposable(composer) { viewModel.settingsState.collectAsStateWithLifecycle() }

    /**
     * collectSideEffect(): each count of saved posts cleared goes to [sideEffect] while the screen
     * is at least [lifecycleState] (started when null).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun b(viewModel: SavedPostsViewModel, lifecycleState: Lifecycle.State?, sideEffect: Function2<*, *, *>, composer: Composer, changed: Int) {
        callComposable(composer) {
            val owner = LocalLifecycleOwner.current
            LaunchedEffect(viewModel, owner) {
                owner.repeatOnLifecycle(lifecycleState ?: Lifecycle.State.STARTED) {
                    viewModel.deleted.collect { (sideEffect as suspend (DeleteSuccess) -> Unit)(it) }
                }
            }
        }
    }
}
