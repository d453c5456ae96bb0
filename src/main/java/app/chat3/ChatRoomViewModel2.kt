/*
 * Builds a paging loader for one chat room from the saved-state argument, publishes it on the
 * shared toolbar holder, then starts the shared-posts fetch in the view model's scope. Posts
 * collect in mutableSharedPosts and reach the UI through sharedPosts.
 */
package app.chat3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.gacha.update.ToolbarKind
import app.paging2.PagingLoader
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChatRoomViewModel2(
    savedStateHandle: SavedStateHandle,
    chatRoomUseCase: ChatRoomUseCase,
) : ScreenViewModel() {

    val chatRoomSession: PagingLoader

    val mutableSharedPosts =
        MutableStateFlow<List<Any?>>(
            emptyList()
        )

    /**
     * WhileSubscribed(5000L) keeps the upstream collected for five seconds after the last
     * subscriber leaves.
     */
    val sharedPosts = mutableSharedPosts.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = emptyList()
    )

    init {
        // A missing argument yields an empty room id instead of failing construction.
        val chatRoomId =
            savedStateHandle.get<String>("chatRoomIdArg") ?: ""

        chatRoomSession = PagingLoader(
            chatRoomId,
            chatRoomUseCase
        )

        ToolbarKind.instance.pagingLoader = chatRoomSession

        // Runs after chatRoomSession is assigned, since the first page's fetch reads it.
        viewModelScope.launch {
            SharedPostsFetch(this@ChatRoomViewModel2).run()
        }
    }
}
