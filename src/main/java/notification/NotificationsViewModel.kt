package notification

import androidx.lifecycle.viewModelScope
import app.notification.model.NotificationState
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.notification.model.Notification
import com.prinovio.loki.domain.notification.model.NotificationsResult
import com.prinovio.loki.domain.notification.usecase.NotificationsUseCaseImpl
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The state of the notifications list: the pages loaded so far (as the list's rows) and whether more can be loaded. */
data class NotificationsState(
    val notifications: PersistentList<NotificationState> = persistentListOf(),
    val hasMore: Boolean = false,
    val loading: Boolean = false,
    val loaded: Boolean = false,
)

/**
 * The view model of the notifications list: loads the user's notifications page by page from the
 * server and marks them as seen once the first page is shown.
 */
class NotificationsViewModel(
    val notificationsUseCase: NotificationsUseCaseImpl,
) : ScreenViewModel() {

    private val state = MutableStateFlow(NotificationsState())
    val notificationsState: StateFlow<NotificationsState> = state.asStateFlow()

    private var nextPage: Int = 1
    private var loadJob: Job? = null

    init {
        refresh()
    }

    /** Reloads the list from its first page and marks the notifications as seen. */
    fun refresh() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            state.update { it.copy(loading = true) }
            val result = notificationsUseCase.getNotifications("1", PAGE_SIZE)
            if (result is ServiceResult.Success) {
                nextPage = 1
                state.update { NotificationsState() }
                append(result.data)
                markSeen()
            } else {
                state.update { it.copy(loading = false) }
                setError(result as ServiceResult.Failure)
            }
        }
    }

    /** Loads the next page, if the server said there is one and no load is running. */
    fun loadMore() {
        val current = state.value
        if (!current.hasMore || current.loading) return
        loadJob = viewModelScope.launch {
            state.update { it.copy(loading = true) }
            val result = notificationsUseCase.getNotifications(nextPage.toString(), PAGE_SIZE)
            if (result is ServiceResult.Success) {
                append(result.data)
            } else {
                state.update { it.copy(loading = false) }
                setError(result as ServiceResult.Failure)
            }
        }
    }

    // Adds one page to the list and keeps the page the server named as the next one.
    private fun append(page: NotificationsResult) {
        val cursor = page.pageCursor
        // No token falls back to page 1, as in the other paged lists.
        nextPage = (cursor.token ?: "1").toInt()
        @Suppress("UNCHECKED_CAST")
        val items = (page.data as List<Notification>).map {
            NotificationState(it.id, it.title, it.contents, it.scheme, it.thumbnailUrl, it.read)
        }
        state.update {
            it.copy(
                notifications = (it.notifications + items).toPersistentList(),
                hasMore = cursor.hasMore,
                loading = false,
                loaded = true,
            )
        }
    }

    // Tells the server that the user has seen the notifications; the shown ones become read.
    private suspend fun markSeen() {
        val result = notificationsUseCase.seenNotification()
        if (result is ServiceResult.Success) {
            state.update { current ->
                current.copy(
                    notifications = current.notifications.map { it.copy(read = true) }.toPersistentList()
                )
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = "20"
    }
}
