package app.coroutine

import kotlinx.coroutines.sync.withLock
import sync.MutexOwner

/**
 * Runs [block] under [stateSource]'s lock, one run at a time; SuspendContinuation is the state
 * that a suspended [execute] resumes with.
 */
class SuspendOwner(
    private val stateSource: MutexOwner,
    private val block: suspend () -> Any?,
) {
    suspend fun execute(): Any? = stateSource.mutex.withLock { block() }
}
