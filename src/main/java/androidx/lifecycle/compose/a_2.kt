package androidx.lifecycle.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import U.callComposable

/** lifecycle-runtime-compose's FlowExtKt under the short name that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /**
     * collectAsStateWithLifecycle(lifecycleOwner, minActiveState, context) of a StateFlow, run with the
     * given composer; a null owner, state or context is the library's default (the current
     * LifecycleOwner, STARTED, no extra context).
     */
    @JvmStatic
    fun collectAsStateWithLifecycle(
        flow: StateFlow<*>,
        lifecycleOwner: LifecycleOwner?,
        minActiveState: Lifecycle.State?,
        context: CoroutineContext?,
        composer: Composer,
        changed: Int,
        mask: Int
    ): State<Any?> = callComposable(composer) {
        (flow as StateFlow<Any?>).collectAsStateWithLifecycle(
            lifecycleOwner ?: LocalLifecycleOwner.current,
            minActiveState ?: Lifecycle.State.STARTED,
            context ?: EmptyCoroutineContext
        )
    }
}
