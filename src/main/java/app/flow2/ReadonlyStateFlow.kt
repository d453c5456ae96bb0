package app.flow2

import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a StateFlow: collectors see its values, but cannot set them.
 */
class ReadonlyStateFlow<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
