package app.chat3

import app.chat.ChatMessage
import app.chat.ChatMessages
import app.chat.UpdatedDate
import app.live2d2.toTransformation as live2dTransformation
import app.paging2.PagingLoader
import app.ui.gacha.StateHolderFactory
import com.prinovio.loki.core.graphics.live2d.composable.Live2DTransformation
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.chat.model.ImageChat
import com.prinovio.loki.domain.chat.model.SharedPostsPagingResult
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.chat.usecase.ChatUseCaseImpl
import com.prinovio.loki.domain.contents.model.Character
import com.prinovio.loki.domain.contents.model.PositionSetting
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.monetize.model.AdsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import repository.AdRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The pieces that the chat room's R8-style half (the collectors and coroutines of app.chat3) names
 * and that the build's room holds under other names, or not at all.
 */

/** What the room's mode collector does with a mode: StateCallContinuation re-enters [handleMode]. */
interface ChatRoomStateBinder {
    suspend fun handleMode(it: ChatRoom.ChatRoomMode)
}

/** The room's NextPreset handler (ChatRoomEventCollector): the collector that reloads the presets. */
typealias ChatRoomEventHandler = NextPresetEventCollector

/** Launches a coroutine for Java callers, as kotlinx's launch with its defaults (a null context or start). */
object Delay {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

/** On the socket's NextPreset: the room's preset replies are read again (InitialStateLoader) and shown. */
class ChatPresetLoader(
    private val viewModel: ChatRoomViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initialStateFlow.value = InitialStateLoader(viewModel)(scope)
    }
}

/**
 * The room's calls to the server that its R8-style pieces name: the character's room
 * ([subscribeChatRoom], the room that the server opens or keeps for the character) and the
 * rewarded ad's completion ([completeAd]).
 */
class ChatRoomNotificationHelper(
    private val chatRoomUseCase: ChatRoomUseCase,
    private val adRepository: AdRepository,
) {
    suspend fun subscribeChatRoom(characterId: String): ServiceResult<ChatRoom> =
        chatRoomUseCase.createChatRoom(characterId)

    /** Asks for the ad's reward with the placement, then reports the ad as watched. */
    suspend fun completeAd(type: AdsType, placementId: String): ServiceResult<Completion> =
        when (val reward = adRepository.requestReward(type, placementId)) {
            is ServiceResult.Success -> adRepository.complete()
            else -> reward
        }
}

/** An image chat's image, by the name the chat room's image collector gives it. */
val ImageChat.asset get() = image

/** The room's sources by the names its R8-style pieces give them. */
val ChatUseCaseImpl.eventSource get() = chatRepository

suspend fun ChatRoomUseCase.getChatRoom(chatRoomId: String): ServiceResult<ChatRoom> = getChatRoomInfo(chatRoomId)

/** Marks the room's chats seen at the server, as the room does once its chats show. */
suspend fun ChatRoomUseCase.syncChatRoom(chatRoomId: String): ServiceResult<ChatRoom> = setChatRoomSeen(chatRoomId)

/** The shared posts' view model, as SharedPostsFetch holds it. */
typealias ChatRoomSessionHolder = ChatRoomViewModel2

/** The first page of the room's shared posts (PagingLoader kind 1), which replaces the posts held. */
@Suppress("UNCHECKED_CAST")
suspend fun PagingLoader.load(): ServiceResult<SharedPostsPagingResult> = advance() as ServiceResult<SharedPostsPagingResult>

/** The room's next page of shared posts (PagingLoader kind 1), which is added to the posts held. */
@Suppress("UNCHECKED_CAST")
suspend fun PagingLoader.source(): ServiceResult<SharedPostsPagingResult> = peek() as ServiceResult<SharedPostsPagingResult>

/** The posts of a page of shared posts. */
val SharedPostsPagingResult.posts: List<Any?> get() = data

/** The shared posts that ChatRoomViewModel2 holds, by the name SharedPostsFetch gives them. */
val ChatRoomViewModel2._sharedPosts get() = mutableSharedPosts

/** The shared default framing (PositionSetting.Default), by the name the Live2D framing gives it. */
val PositionSetting.Companion.default: PositionSetting get() = Default

/** The Live2D framing of a position setting (app.live2d2's toTransformation). */
fun StateHolderFactory.toTransformation(setting: PositionSetting): Live2DTransformation = live2dTransformation(setting)

/*
 * The names that the room's chats-to-items mapper (ChatFlowCollector) gives to a chat's fields and
 * to the room's parts.
 */

/** Whether the chat's voice can be played (the server enabled it). */
val Chat.isPlayable: Boolean get() = ttsEnabled

/** The chat's emotion, shown under the message. */
val Chat.payload: String get() = emotion

/** What the chat carries: a text, a post, an episode, a scenario trigger or an image. */
val Chat.contentType: Chat.MessageType get() = messageType

/** Whether the chat broke the content rules; the build's chats carry no such flag, so none did. */
val Chat.marked: Boolean get() = false

/** A received chat's origin ("blur" for a blurred one). */
val ChatEvent.ChatReceived.type: String get() = originType

/** Whether a received chat goes to the room's list; the build's events carry no flag, so each does. */
val ChatEvent.ChatReceived.flag: Boolean get() = true

/** Plays a chat's voice, as the room's play control does. */
suspend fun ChatRoomViewModel.playChat(chatId: String) = playAudioSuspend(chatId)

/** The day of a message, by which the list puts a date divider after each day's last message. */
val ChatMessage.updatedDate: UpdatedDate get() = getMessageTime()
val UpdatedDate.dayKey: Int? get() = julianDay
val UpdatedDate.timestamp: Double get() = updatedAt
val ChatMessage.createdAt: Double get() = updatedAt

/** Puts [newItem] in [oldItem]'s place in [items] (app.util's replaceItem); nothing to replace without [oldItem]. */
fun replaceItem(items: MutableList<ChatMessage>, oldItem: ChatMessage?, newItem: ChatMessage) {
    if (oldItem != null) app.util.replaceItem(items, oldItem, newItem)
}

/** The messages of the room's list, by the name the message updater gives them. */
val ChatMessages.messages: List<ChatMessage> get() = items

/*
 * The room state's pieces (ChatRoomStateCollector): the selected character, each change of it
 * that is not empty, joined with the room's alerts, published as the room's state.
 */

/** The room's selection as a flow of its values, each as it comes. */
class SelectionFlow(private val upstream: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(collector)
}

/** The selection's values without the empty ones (nothing selected). */
class SelectionFilterFlow(private val upstream: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.filterNotNull().collect(collector)
}

/** Joins the selection with the room's alerts. */
class StateCombiner(val kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(selection: Any?, alerts: Any?): Any? = selection to alerts
}

/** Publishes each joined state as the room's state ([ChatRoomViewModel.roomStateFlow]). */
class StateChangeCollector(private val viewModel: ChatRoomViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        viewModel.roomStateFlow.value = state
    }
}

/**
 * The battery update (BatteryUpdateContinuation, the compiled form of its lambda) as the suspend
 * function that UiStateCollector hands to collectLatest.
 */
fun BatteryUpdateContinuation(viewModel: ChatRoomViewModel): suspend (Character?) -> Unit = { character ->
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        BatteryUpdateContinuation(viewModel, null).invoke(character, continuation)
    }
}
