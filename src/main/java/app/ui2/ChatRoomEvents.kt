package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import app.avatar.state.AvatarIdle
import app.avatar.state.ChatRoomScreenState
import app.avatar.state.ChatRoomState
import app.avatar.state.EpisodeReceivedState
import app.chat3.ChatRoomViewModel
import app.chatflow.RoomAction
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat list's event callback (the room's list and its pointer input hand their events, such as
 * app.chat.event.PointerReleasedEvent, to it), as app/ui2's chat list pieces name it.
 */
typealias ChatRoomCharacterState = (Any?) -> Unit

/** The room's episode state, which the chat list's collectors re-emit. */
internal val ChatRoomViewModel.episodeListFlow: MutableStateFlow<EpisodeReceivedState>
    get() = _chatRoomState2

/** The avatar is idle again: the room waits for no answer any more (its loading flag clears). */
internal fun ChatRoomViewModel.onUserAction(@Suppress("UNUSED_PARAMETER") action: AvatarIdle) = onTargetSelected(RoomAction.Done)

/** The room ([ChatRoomScreenState.chatRoom]) whose character [StateProvider] names. */
internal val ChatRoomScreenState.profile: ChatRoomState
    get() = chatRoom

/** The room's character name, empty while none is known. */
internal val ChatRoomState.name: String
    get() = characterName.orEmpty()

/** The room's messages. */
internal val ChatRoomScreenState.messages
    get() = chatMessages.items

/** The room's rapport. */
internal val ChatRoomScreenState.rapport
    get() = rapportState

/** A preset picked from the suggestions is sent as the user's message ([ChatRoomViewModel.sendSuggestion]). */
internal fun ChatRoomViewModel.presetSelected(preset: com.prinovio.loki.domain.chat.model.ChatPreset) = sendSuggestion(preset)

/** An event of the room's dialogs goes to the room's events ([ChatRoomViewModel.dispatchAction]). */
internal fun ChatRoomViewModel.dispatch(event: app.events.ActionState) = dispatchAction(event)
