package app.character.screen

import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.user.model.BadgeInfo
import kotlinx.coroutines.flow.MutableStateFlow
import state.HomeState

/*
 * The names that the chat room collector (ChatCollector, ChatRoomLoader) reads, over the members of
 * the build's chat room, badge, use case and view model that hold them.
 */

/** The character tab's state, which the collector replaces the rooms of. */
val HomeViewModel.mutableHomeState: MutableStateFlow<HomeState> get() = homeState

/** Fetches the user's chat rooms from the server into the store (its answer: done or failed). */
suspend fun ChatRoomUseCase.getChatRoom(userId: String) = refreshChatRooms(userId)

/** Whether a new chat has come in. */
val BadgeInfo.isNew: Boolean? get() = newChats

/** A room's name, title and host: its character's name. */
val ChatRoom.name: String get() = characterName
val ChatRoom.title: String get() = characterName
val ChatRoom.hostName: String get() = characterName

/** A room's second line: its last message. */
val ChatRoom.subtitle: String get() = lastMessage

/** A room's picture: its character's. */
val ChatRoom.imageUrl: String get() = characterImage

/** A character's room is the user's own and never live. */
val ChatRoom.isPrivate: Boolean get() = true
val ChatRoom.isLive: Boolean get() = false

/** When the room last had a message, in seconds since the epoch. */
val ChatRoom.lastActiveAt: Long get() = lastTalkedAt

/** The room's members that follow its character: the user, or none (as ChatRoomEntry counts them). */
val ChatRoom.memberCount: Int get() = if (followed) 1 else 0

/** No category is known for a character's room. */
val ChatRoom.category: String? get() = null

/** Sets the chat list's fetch state, by the name that the collector gives it. */
fun HomeViewModel.setState(fetchState: app.events.FetchState) = dispatch(fetchState)
