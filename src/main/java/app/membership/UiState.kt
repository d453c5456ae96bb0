package app.membership

import base.FetchIdle

/**
 * What the membership screen shows: nothing yet ([Idle]) or its [Content].
 */
abstract class UiState {

    /** [FetchIdle] while nothing is loaded ([Idle]), else this state. */
    val value: Any?
        get() = if (this === Idle) FetchIdle else this

    /** No content loaded yet. */
    data object Idle : UiState()
}
