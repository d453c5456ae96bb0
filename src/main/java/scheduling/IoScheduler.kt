package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The IO dispatcher for Java callers: [instance] hands out views of [Dispatchers.IO] that run at
 * most a given number of tasks at a time.
 */
class IoScheduler private constructor() {

    /** A view of the IO dispatcher running at most [parallelism] tasks at once, in its threads. */
    fun limitedParallelism(parallelism: Int): CoroutineDispatcher = Dispatchers.IO.limitedParallelism(parallelism)

    companion object {
        @JvmField
        val instance: IoScheduler = IoScheduler()
    }
}
