/*
 * Opens a character's chat room from the character tab: it shows loading, then gets or creates the
 * room, navigates to it, logs the view and broadcasts a room-created event, and passes failures to
 * setFailure.
 */
package app.character

import app.analytics.event.ChatSource
import app.analytics.event.ViewChatRoom
import app.analytics2.TrackingManager
import eventtype.ChatRoomEventType
import app.events.Loading as LoadingEvent
import app.navigation.OpenChatRoom
import eventbus.EventBus
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import feature.character.CharacterTabScreenState as CharacterTabState

/** 开启聊天房间
 * 1. 调用 UseCase 创建或获取聊天房间
 * 2. 成功后发送 OpenChatRoom 事件，跳转聊天房间
 * 3. 发送埋点事件
 */
internal suspend fun GachaHomeViewModel.chatRoomOpen(chatKey: String) {
    sendEvent(LoadingEvent)
    val result = chatRoomUseCase.getOrCreateChatRoom(chatKey)
    if (result.isSuccess) {
        val chatRoom = result.data
        // The cast throws unless state8 holds the character-tab state; a chatKey matching no
        // character still navigates, but tracking then gets a null id and name.
        val currentState = state8.value as CharacterTabState
        val character = currentState.characterLists.find { it.characterId == chatKey }
        navigate(OpenChatRoom(chatRoom.id))
        TrackingManager.dispatchEvent(ViewChatRoom(character?.characterId, character?.name, chatRoom.id, ChatSource.CharacterTab), null)
        EventBus.chatRoomEvents.onNext(ChatRoomEventType.CHATROOM_CREATE)
    }
    if (result is ServiceResult.Failure) {
        setFailure(result)
    }
}
