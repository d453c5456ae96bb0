package app.state

import com.prinovio.loki.domain.core.ServiceResult

/**
 * State of a list's page loading: idle, loading a page, or the last page load failed.
 */
sealed interface PagingState

/** No page is loading. */
data object PagingIdle : PagingState

/** A page is loading. */
data object PagingLoading : PagingState

/** The last page load failed with this failure. */
data class PagingFailure(val failure: ServiceResult.Failure) : PagingState
