package app.character.screen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.alert.toUiEffect
import app.events.FetchState
import app.events.LikeEvent
import app.events.ServerErrorFetchState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.model.User
import kotlinx.coroutines.launch
import state.Participants

/*
 * The HomeViewModel members that the chat list (ChatScreen.kt) calls.
 */

/**
 * Fetches the user's chat rooms from the server again, once the user is known; the list follows the
 * stored rooms. The fetch state becomes Default, or a server error.
 */
fun HomeViewModel.refresh() {
    viewModelScope.launch {
        val user = (roomState.value as? ServiceResult.Success<*>)?.data as? User ?: return@launch
        val result = chatRoomUseCase.refreshChatRooms(user.id)
        dispatch(if (result is ServiceResult.Failure) ServerErrorFetchState(result.toUiEffect()) else FetchState.Default)
    }
}

/** Fetches again after a failed fetch. */
fun HomeViewModel.retry() = refresh()

/** Loads the view model's next page (the recommended characters'). */
fun HomeViewModel.loadMore() = requestCharacters()

/** Clears a shown action error. */
fun HomeViewModel.clearError() = setAction(LikeEvent.Idle)

/** Leaves (deletes) the chat room [chatRoomId] at the server. */
fun HomeViewModel.leaveRoom(chatRoomId: String) = leaveChatRoom(chatRoomId)

/** Mutes the chat room [chatRoomId] of the character [characterName]: follows the character. */
fun HomeViewModel.acceptHost(chatRoomId: String, characterName: String) {
    val characterId = characterIdOf(chatRoomId) ?: return
    viewModelScope.launch(block = ReportChatRoomJob(this, characterId, characterName))
}

/** Unmutes the chat room [chatRoomId] of the character [characterName]: unfollows the character. */
fun HomeViewModel.acceptInvite(chatRoomId: String, characterName: String) {
    val characterId = characterIdOf(chatRoomId) ?: return
    viewModelScope.launch(block = ArchiveChatRoomJob(this, characterId, characterName))
}

/** The character of the listed chat room [chatRoomId]. */
private fun HomeViewModel.characterIdOf(chatRoomId: String): String? =
    (homeState.value.participants as? Participants)?.find { it.id == chatRoomId }?.characterId

/** A dialog that asks [title] and [description], with [confirm] and [dismiss] buttons. */
@Composable
fun DialogConfirmAction(
    title: String,
    description: String,
    confirm: String,
    dismiss: String,
    confirmSelected: () -> Unit,
    dismissSelected: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = dismissSelected,
        confirmButton = { TextButton(onClick = confirmSelected) { Text(confirm) } },
        dismissButton = { TextButton(onClick = dismissSelected) { Text(dismiss) } },
        title = { Text(title) },
        text = { Text(description) },
    )
}
