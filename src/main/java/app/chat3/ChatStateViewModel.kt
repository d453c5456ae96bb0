package app.chat3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.flow.MappingCollector
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ChatStateViewModel(
    val chatRoomUseCase: ChatRoomUseCase,
    meUseCase: MeUseCaseImpl,
) : ViewModel() {

    val searchQuery = MutableStateFlow("")
    /**
     * Each new load state reruns both queries, even when the query text has not changed.
     */
    val loadState = MutableStateFlow<ServiceResult<*>>(ServiceResult.Loading)

    init {
        viewModelScope.launch(block = LoadUserJob(meUseCase, this@ChatStateViewModel))
    }

    /**
     * The 200 ms debounce avoids a search on every keystroke. transformLatest cancels a search
     * that is still running when a newer input arrives. A failed search becomes an empty list.
     * The rooms found become the search's rows (ChatRoomSearchedItemState).
     */
    val searchResults = combine(
        searchQuery.debounce(200L).distinctUntilChanged(),
        loadState,
    ) { query, state -> query to userIdOf(state) }
        .transformLatest(ChatRoomFlowMapper(this, 1))
        .transform<Any?, Any?> { rooms -> MappingCollector(this, 25).emit(rooms) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList<Any?>())

    /**
     * Same pipeline as searchResults, with its own debounce, for recent rooms.
     */
    val recentResults = combine(
        searchQuery.debounce(200L).distinctUntilChanged(),
        loadState,
    ) { query, state -> query to userIdOf(state) }
        .transformLatest(ChatRoomFlowMapper(this, 0))
        .transform<Any?, Any?> { rooms -> MappingCollector(this, 25).emit(rooms) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList<Any?>())

    /** The signed-in user's id once LoadUserJob has loaded the user; empty until then. */
    private fun userIdOf(state: ServiceResult<*>): String = (state.dataOrNull() as? User)?.id.orEmpty()
}
