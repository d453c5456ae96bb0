package androidx.lifecycle.compose

import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import U.callComposable

/** lifecycle-runtime-compose's LifecycleEffectKt under the short name that the decompiled code calls. */
@Suppress("UNCHECKED_CAST")
object b_2 {
    /**
     * LifecycleEventEffect(event, lifecycleOwner, onEvent), run with the given composer; a null owner
     * (mask bit 1) is the current LifecycleOwner.
     */
    @JvmStatic
    fun LifecycleEventEffect(
        event: Lifecycle.Event,
        lifecycleOwner: LifecycleOwner?,
        onEvent: Function0<*>,
        composer: Composer,
        changed: Int,
        mask: Int
    ) {
        callComposable(composer) {
            LifecycleEventEffect(
                event,
                if (mask and 2 != 0 || lifecycleOwner == null) LocalLifecycleOwner.current else lifecycleOwner,
                onEvent as () -> Unit
            )
        }
    }
}
