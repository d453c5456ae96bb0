package app.character.screen

import androidx.lifecycle.viewModelScope
import app.alert.toUiEffect
import app.events.ActionState
import app.events.FetchState
import app.events.Loading
import app.events.ServerErrorFetchState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import state.ChatRoomEntry
import state.NoParticipants
import state.Participants

/** Sets the fetch state of the character tab. */
fun HomeViewModel.dispatch(fetchState: FetchState) = setContent(fetchState)

/** Sets the action state of the character tab. */
fun HomeViewModel.setAction(actionState: ActionState) = setState(actionState)

/** Loads the signed-in user into roomState. */
suspend fun HomeViewModel.loadCurrentUser(meUseCase: MeUseCaseImpl) =
    LoadCurrentUser(meUseCase, this).invoke(viewModelScope)

/**
 * Keeps the chat list in step with the stored chat rooms; an empty store shows no rooms.
 */
suspend fun HomeViewModel.observeRooms() {
    chatRoomUseCase.filterChatRooms(null).collect { rooms ->
        homeState.update {
            it.copy(
                participants = if (rooms.isEmpty()) NoParticipants
                else Participants(rooms.map(ChatRoomEntry::from))
            )
        }
    }
}

/**
 * Reloads the first page of recommended characters whenever the set of characters the user has
 * a chat room with changes, as the server's recommendation depends on it. The first value is the
 * one loadCharacters already answers.
 */
suspend fun HomeViewModel.observeCharacters() {
    chatRoomUseCase.filterChatRooms(null)
        .map { rooms -> rooms.map { it.characterId }.toSet() }
        .distinctUntilChanged()
        .drop(1)
        .collect { loadCharacters() }
}

/**
 * Once the user is known, fetches the user's chat rooms from the server into the store that
 * observeRooms reads; a failed fetch shows a server error.
 */
suspend fun HomeViewModel.observeProfile() {
    roomState.collect { result ->
        val user = (result as? ServiceResult.Success<*>)?.data as? User ?: return@collect
        val rooms = chatRoomUseCase.refreshChatRooms(user.id)
        if (rooms is ServiceResult.Failure) dispatch(ServerErrorFetchState(rooms.toUiEffect()))
    }
}

/**
 * A badge that reports new chats shows the loading state and starts watching roomState, which
 * reports the contents once the user is loaded.
 */
suspend fun HomeViewModel.observeNotifications() {
    badges.collect { badge ->
        if (badge.newChats == true) {
            dispatch(Loading)
            observeEvents()
        }
    }
}
