package app.character

import app.analytics.event.ChatSource
import app.analytics.event.ViewChatRoomSource
import app.analytics2.TrackingManager
import app.event2.EventType
import app.events.LoadingEvent
import app.navigation.OpenChatRoom
import app.subscription.SubscriptionStatus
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
        // Throws ClassCastException if state8 holds any other state type.
        val currentState = state8.stateFlow.value as CharacterTabState
        // chatKey is matched as a characterId. With no match, tracking gets a null id and name.
        val character = currentState.characterLists.find { it.characterId == chatKey }
        navigate(OpenChatRoom(chatRoom.id))
        TrackingManager.dispatchEvent(ViewChatRoomSource(character?.characterId, character?.name, chatRoom.id, ChatSource.CharacterTab))
        SubscriptionStatus.tracker.track(EventType.CHATROOM_CREATE)
    }
    // A result that is neither success nor Failure does nothing.
    if (result is ServiceResult.Failure) {
        setFailure(result)
    }
}
