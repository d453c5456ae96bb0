package c0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import U.callComposable

/** Compose's ComposableLambdaKt under the short name that the decompiled code calls. */
object c_2 {
    /** rememberComposableLambda(key, tracked = true, block): the remembered composable lambda of this group. */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda =
        callComposable(composer) { rememberComposableLambda(key, true, block) }
}
