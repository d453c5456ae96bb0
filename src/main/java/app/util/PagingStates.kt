package app.util

import app.state.PagingLoading
import app.state.PagingState

/** Whether no page load is running, so a further page may be asked for. */
fun PagingState.isInitialState(): Boolean = this !is PagingLoading
