package androidx.fragment.app

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The body of rememberCoroutineScope's remember block under the short name that the decompiled code
 * calls (R8 put it in this package): a coroutine scope of the composition with the given context, in
 * the canceller that ends it when it leaves the composition, stored in the composer's slot.
 */
object c0_2 {
    @JvmStatic
    fun i(context: CoroutineContext, composer: Composer): Any {
        val wrapper = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(context, composer))
        composer.updateRememberedValue(wrapper)
        return wrapper
    }
}
