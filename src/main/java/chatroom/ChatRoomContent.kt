package chatroom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.os.Bundle
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chat.ChatRoomEntryViewModel
import chat.ChatRoomViewModel
import com.prinovio.loki.R
import com.prinovio.loki.domain.chat.model.Chat

/**
 * The chat room of the route: the route's room, or the room that [entry] has the server make for
 * the route's character (a new character's chat link), once it is known.
 */
@Composable
fun ChatRoomScreen(
    modifier: Modifier = Modifier,
    entry: ChatRoomEntryViewModel = hiltViewModel(),
) {
    val entryState by entry.entryState.collectAsStateWithLifecycle()
    val roomId = (entryState as? ChatRoomEntryViewModel.EntryState.Ready)?.chatRoomId ?: return
    ChatRoom(modifier, roomViewModel(roomId))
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

/**
 * The chat room: the character's name, the room's messages that [viewModel] holds (the user's on
 * the right, the character's on the left, a failed one marked under it) and a text field whose
 * send button hands the text to the view model; the character's reply arrives through the socket.
 */
@Composable
private fun ChatRoom(
    modifier: Modifier,
    viewModel: ChatRoomViewModel,
) {
    val chats by viewModel.mainState.collectAsStateWithLifecycle()
    val chatRoom by viewModel.chatRoomFlow.collectAsStateWithLifecycle()
    var text by rememberSaveable { mutableStateOf("") }
    Column(modifier = modifier.fillMaxSize()) {
        chatRoom?.let { Text(text = it.characterName, modifier = Modifier.padding(16.dp)) }
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            if (chats.isEmpty()) {
                Text(text = stringResource(R.string.chat_placeholder_start), modifier = Modifier.align(Alignment.Center))
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The room keeps its newest chat first; the screen reads top to bottom, oldest first.
                    chats.asReversed().forEach { chat ->
                        val fromUser = chat.senderType == Chat.SenderType.USER
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = if (fromUser) Alignment.End else Alignment.Start,
                        ) {
                            Text(text = chat.message)
                            if (chat.status == Chat.ChatStatus.FAILURE) {
                                Text(text = stringResource(R.string.retry_heading))
                            }
                        }
                    }
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(text = stringResource(R.string.chat_input_hint)) },
            )
            TextButton(
                onClick = {
                    viewModel.sendMessage(text)
                    text = ""
                },
                enabled = text.isNotBlank(),
            ) {
                Text(text = stringResource(R.string.chat_input_send))
            }
        }
    }
}
