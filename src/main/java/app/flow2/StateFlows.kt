package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * StateFlow builders for Java callers: a MutableStateFlow with its first value, and a flow shared
 * in a scope as a read-only StateFlow.
 */
object StateFlows {

    @JvmStatic
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> stateIn(
        flow: Flow<T>,
        scope: CoroutineScope,
        started: SharingStarted,
        initialValue: T,
    ): ReadonlyStateFlow<T> = ReadonlyStateFlow(flow.stateIn(scope, started, initialValue))
}
