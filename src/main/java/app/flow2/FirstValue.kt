package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The flow's first value: collection stops as soon as it arrives.
 */
suspend fun <T> Flow<T>.u(): T = first()
