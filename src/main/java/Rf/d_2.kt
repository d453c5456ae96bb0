package Rf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.orbitmvi.orbit.ContainerHost
import U.callComposable

/** orbit-compose's ContainerHostExtensions under the short name that the decompiled code calls. */
object d_2 {
    /** collectAsState(): the host's container state, collected while the screen is at least started. */
    @JvmStatic
    fun a(host: ContainerHost<*, *>, composer: Composer): State<Any> =
        callComposable(composer) { host.container.stateFlow.collectAsStateWithLifecycle() }
}
