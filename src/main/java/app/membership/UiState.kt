package app.membership

/**
 * What the membership screen shows: nothing yet ([Idle]) or its [Content].
 */
abstract class UiState {

    /** No content loaded yet. */
    data object Idle : UiState()
}
