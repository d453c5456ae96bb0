package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * [launch] for Java callers, which cannot leave out its default arguments: [mask] says which of
 * them take their default, as in the compiled default-argument form.
 */
object CoroutineBuilders {

    /**
     * Bit 1 of [mask] gives no extra context (the scope's own), bit 2 the start
     * [CoroutineStart.DEFAULT]; an argument whose bit is not set is used as given.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job {
        val usedContext = if (mask and 1 != 0) EmptyCoroutineContext else context!!
        val usedStart = if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!
        return scope.launch(usedContext, usedStart, block)
    }
}
