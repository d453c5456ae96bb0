package app.state

import com.prinovio.loki.domain.core.ServiceResult

/**
 * State of a paged list's loading: the first page or a further page is loading, nothing loads,
 * or the last load failed.
 */
sealed interface PaginationState {
    /** The first page is loading. */
    data object Loading : PaginationState

    /** A further page is loading. */
    data object LoadingMore : PaginationState

    /** Nothing is loading. */
    data object Idle : PaginationState

    /** The last load failed. */
    data class Failure(val failure: ServiceResult.Failure) : PaginationState
}
