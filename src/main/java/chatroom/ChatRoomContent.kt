package chatroom

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.navigation2.ResultNavigationHandler
import app.ui.menu.LocalChatRoomViewModel
import app.ui2.EpisodeContent
import chat.ChatRoomEntryViewModel
import chat.ChatRoomViewModel

/**
 * The chat room of the route, the first commit's chat room screen (app.ui2.EpisodeContent) with its
 * results going to [navigator]: the route's room, or the room that [entry] has the server make for
 * the route's character (a new character's chat link), once it is known.
 */
@Composable
fun ChatRoomScreen(
    navigator: ResultNavigationHandler,
    entry: ChatRoomEntryViewModel = hiltViewModel(),
) {
    val entryState by entry.entryState.collectAsStateWithLifecycle()
    val roomId = (entryState as? ChatRoomEntryViewModel.EntryState.Ready)?.chatRoomId ?: return
    val viewModel = roomViewModel(roomId)
    // The screen's parts that get the room's view model themselves get this one.
    CompositionLocalProvider(LocalChatRoomViewModel provides viewModel) {
        EpisodeContent(navigator, viewModel)
    }
}

/** The view model of the room [roomId]: the route's arguments with [roomId] as its chat room. */
@Composable
private fun roomViewModel(roomId: String): ChatRoomViewModel {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) as NavBackStackEntry
    val defaults = owner.defaultViewModelCreationExtras
    val arguments = Bundle(defaults[DEFAULT_ARGS_KEY] ?: Bundle()).apply { putString("chatRoomIdArg", roomId) }
    return viewModel(owner, roomId, HiltViewModelFactory(LocalContext.current, owner),
        MutableCreationExtras(defaults).apply { set(DEFAULT_ARGS_KEY, arguments) })
}
