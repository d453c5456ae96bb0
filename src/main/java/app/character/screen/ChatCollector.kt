/*
 * Turns values from three kinds of flows into HomeViewModel state, picking the handling by the
 * mode number given at construction. Mode 0 maps chat rooms to participants in mutableHomeState
 * and then sets the fetch state to Default. Mode 1 reacts to a new badge by setting Loading and
 * calling observeEvents. Other modes treat the value as a user result. Values are cast without
 * checks, so each instance must only collect the flow that matches its mode.
 */
package app.character.screen

import androidx.compose.ui.graphics.Color
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.BadgeInfo
import com.prinovio.loki.domain.user.model.User
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import model.Participant
import model.Participants
import app.events.FetchState

/**
 * Mode 0 collects chat room lists, mode 1 badge updates and any other mode the current user result.
 */
class ChatCollector(private val viewModel: HomeViewModel, private val mode: Int) : FlowCollector<Any?> {

    /**
     * Returns without any state change on a non-success result. On success the data must be a
     * User. The rooms call only decides whether the fetch state goes back to Default; its data is
     * not stored here.
     */
    suspend fun onUserLoaded(result: ServiceResult<*>) {
        if (!result.isSuccess()) {
            return
        }
        val user = (result as ServiceResult.Success<*>).data as User
        val roomsResult = viewModel.chatRoomUseCase.getChatRoom(user.id)
        if (roomsResult.isSuccess()) {
            viewModel.setState(FetchState.Default)
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val chatRooms = value as List<ChatRoom>
                // Each room's backgroundColor and textColor must be strings that
                // android.graphics.Color.parseColor accepts. Otherwise it throws, and no
                // participants are stored.
                viewModel.mutableHomeState.update { state ->
                    val participants = chatRooms.map { room ->
                        Participant(
                            id = room.id,
                            name = room.name,
                            subtitle = room.subtitle,
                            imageUrl = room.imageUrl,
                            isPrivate = room.isPrivate,
                            isLive = room.isLive,
                            title = room.title,
                            showLiveBadge = room.isLive,
                            hostName = room.hostName,
                            lastActiveAt = room.lastActiveAt,
                            memberCount = room.memberCount,
                            backgroundColor = Color(android.graphics.Color.parseColor(room.backgroundColor)),
                            textColor = Color(android.graphics.Color.parseColor(room.textColor)),
                            category = room.category,
                        )
                    }.toImmutableList()
                    state.copy(participants = Participants(participants))
                }
                viewModel.setState(FetchState.Default)
            }

            1 -> {
                val badge = value as BadgeInfo
                // isNew is compared with true, so a null flag counts as false. Loading is set
                // before observeEvents is called.
                if (badge.isNew == true) {
                    viewModel.setState(FetchState.Loading)
                    viewModel.observeEvents()
                }
            }

            else -> onUserLoaded(value as ServiceResult<*>)
        }
    }
}
