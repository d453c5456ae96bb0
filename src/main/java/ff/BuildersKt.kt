package ff

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * kotlinx.coroutines' BuildersKt under the name that decompiled Java calls: its launch with
 * defaults, `launch$default`, which javac can't call in the library (a synthetic method).
 */
object BuildersKt {
    /** launch(context, start, block); mask bit 0 leaves context empty, bit 1 start at DEFAULT. */
    @JvmStatic
    fun `launch$default`(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        mask: Int,
        marker: Any?,
    ): Job = F_2.B(scope, context, start, block, mask)
}
