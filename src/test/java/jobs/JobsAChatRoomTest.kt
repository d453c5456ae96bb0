/*
 * Builds ChatRoomViewModel by hand from repositories and use cases over the graph's APIs, database
 * and data store. In the first test it also builds a SocketManager pointed at the graph's server.
 * The path under test runs like this: sendMessage posts the text, the server stores it, and the
 * character's reply comes back over the socket into mainState. The test then compares mainState
 * with the server's own chat list. One chatRepository instance is shared by the socket's handler
 * and the view model's chat use case. The second test clears the session before sending, so the
 * send is refused, and restores the token to check the server afterwards.
 */
package jobs

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import api.Apis
import app.billing2.BillingManager
import app.characters.CharactersRepositoryImpl
import app.chat.data.ChatPersonaRepositoryImpl
import app.chat.data.ChatRepositoryImpl
import app.chat.preferences.GachaCampaignRepositoryImpl
import app.chat.preferences.GachaInventoryRepositoryImpl
import app.chat2.ChatSocketHandler
import app.chat2.SocketManager
import app.chat3.ChatRoomViewModel
import app.flow.PurchasesRepositoryImpl
import app.main.TestAppGraph
import app.main.awaitMain
import app.network.connectivity.NetworkStatusMonitor
import app.network4.ChatDependencies
import app.notification.NotificationHost
import app.rewards.RewardAdManager
import app.services.CharactersServices
import app.ui.common.GachaRepository
import campaign.CampaignApis
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.AdMobApi
import com.prinovio.loki.data.core.network.AssetsApi
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.data.core.network.CharactersApi
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.data.core.network.ElectricsApi
import com.prinovio.loki.data.core.network.InventoryApi
import com.prinovio.loki.data.core.network.Live2dAssetsApi
import com.prinovio.loki.data.core.network.MembershipsApi
import com.prinovio.loki.data.core.network.PurchasesApi
import com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl
import com.prinovio.loki.domain.chat.model.Chat
import com.prinovio.loki.domain.chat.usecase.ChatPersonaUseCaseImpl
import com.prinovio.loki.domain.chat.usecase.ChatUseCaseImpl
import com.prinovio.loki.domain.core.di.DispatchersModule_ProvidesIODispatcherFactory
import com.prinovio.loki.domain.gacha.usecase.GachaInventoryUseCaseImpl
import com.prinovio.loki.domain.monetize.usecase.ChatRoomElectricUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.AppReviewUseCaseImpl
import data.assets.AssetsRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.prinovio.loki.domain.account.model.Session
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.ElectricsRepositoryImpl
import repositories.ThreePartRepository
import review.ReviewPreferences

/**
 * Job 5: chat with a character (chat.ChatRoomViewModel, built with SwitchingProvider 9's arguments,
 * with the socket of ServiceProvider 1): the user's message goes to the server and the character's
 * reply arrives through the stand-in socket into the room's chats.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsAChatRoomTest {
    /**
     * Each test runs signed in as "kim".
     */
    private val graph = TestAppGraph.signedIn("kim")
    /**
     * This single ChatRepositoryImpl is passed both to ChatSocketHandler in openSocket and to
     * ChatUseCaseImpl in chatRoom.
     */
    private val chatRepository = ChatRepositoryImpl(
        GachaRepository(graph.api<ChatApi>(), graph.gson), graph.database.characterDao(), graph.dataStore,
        DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher())
    /**
     * Only openSocket sets this, so it stays uninitialized in tests that never open a socket.
     */
    private lateinit var socket: SocketManager

    @After
    fun stop() {
        // isInitialized is checked first because reading an unset lateinit property throws, and
        // the second test has no socket.
        if (::socket.isInitialized) socket.disconnect()
        graph.shutdown()
    }

    private fun openSocket() {
        // The socket URL is the server URL with "http" replaced by "ws" and "/cable" appended, so
        // an http base becomes ws and an https base becomes wss. The property is set before
        // SocketManager is built.
        System.setProperty("loki.socket.url", graph.server.url().replace("http", "ws") + "/cable")
        socket = SocketManager(
            graph.sessionRepository,
            ChatSocketHandler(chatRepository, graph.meRepository,
                CharactersRepositoryImpl(CharactersServices(graph.api<CharactersApi>(), graph.api<Live2dAssetsApi>(), graph.gson))),
            Request.Builder(),
            NetworkStatusMonitor(graph.application),
        )
    }

    /**
     * Builds a new view model on each call. The room id goes in under "chatRoomIdArg", and
     * chatRepository is the only test field shared with the socket.
     */
    private fun chatRoom(roomId: String) = ChatRoomViewModel(
        graph.application,
        SavedStateHandle(mapOf("chatRoomIdArg" to roomId)),
        graph.chatRoomUseCase(),
        ChatUseCaseImpl(chatRepository, graph.errorHandler),
        ChatPersonaUseCaseImpl(
            ChatPersonaRepositoryImpl(ChatDependencies(graph.api<ChatApi>(), graph.gson), graph.dataStore, graph.database.characterDao()),
            graph.errorHandler),
        AssetsUseCaseImpl(AssetsRepositoryImpl(graph.database, graph.api<AssetsApi>())),
        graph.charactersUseCase(),
        graph.meUseCase(),
        NotificationHost(graph.application),
        ThreePartRepository(graph.errorHandler, graph.gson, graph.api<AdMobApi>()),
        RewardAdManager(graph.application),
        ChatRoomElectricUseCaseImpl(ElectricsRepositoryImpl(graph.api<ElectricsApi>()), graph.errorHandler),
        BillingManager(graph.application, PurchasesRepositoryImpl(graph.api<PurchasesApi>(), graph.errorHandler),
            CharactersServices(graph.api<MembershipsApi>(), graph.errorHandler)),
        graph.propertiesUseCase(),
        AppReviewUseCaseImpl(ReviewPreferences(graph.dataStore)),
        GachaInventoryUseCaseImpl(GachaInventoryRepositoryImpl(Apis(graph.gson, graph.meApi, graph.api<InventoryApi>())), graph.errorHandler),
        GachaCampaignRepositoryImpl(CampaignApis(graph.api<CampaignApi>(), graph.meApi)),
    )

    @Test
    fun aSentMessageReachesTheServerAndTheCharactersReplyArrivesThroughTheSocket() {
        // The room for character "1" is created directly through ChatApi, before the socket and
        // the view model exist. The !! fails the test on an empty body.
        val roomId = runBlocking {
            graph.api<ChatApi>().createChatRoom(JsonObject().apply { addProperty("character_id", "1") }).body()!!.id
        }
        openSocket()
        val viewModel = chatRoom(roomId)
        // The socket's state is compared by name, and the message is sent only once that name is
        // CONNECTED.
        awaitMain { socket.state.name == "CONNECTED" }

        // sendMessage returns before any answer arrives, which is why the wait below polls
        // mainState.
        viewModel.sendMessage("Hello Aria")
        // The room's greeting and the character's reply.
        awaitMain { viewModel.mainState.value.count { it.senderType == Chat.SenderType.CHARACTER && it.createdAt > 0 && it.message.isNotEmpty() } == 2 &&
            viewModel.mainState.value.any { it.senderType == Chat.SenderType.USER && it.message == "Hello Aria" } }

        // Reads the room's chats as the server stores them, with null as getChats' second
        // argument.
        val onServer = runBlocking { graph.api<ChatApi>().getChats(roomId, null) }.body()!!.chats
        // first throws, and so fails the test, if the server holds no CHARACTER chat whose origin
        // is NORMAL.
        val reply = onServer.first { it.speakerType.name == "CHARACTER" && it.originType?.name == "NORMAL" }
        // single requires exactly one USER chat on the server, so a message that was posted twice
        // fails here.
        assertEquals("Hello Aria", onServer.single { it.speakerType.name == "USER" }.message)
        val shown = viewModel.mainState.value.filter { it.senderType == Chat.SenderType.CHARACTER }.map { it.message }
        // Both lists are sorted, so the two must hold the same character texts the same number of
        // times, in any order.
        assertEquals(onServer.filter { it.speakerType.name == "CHARACTER" }.map { it.message }.sorted(), shown.sorted())
        // The send answer and the socket's echo of it are one message in the room.
        assertEquals(listOf("Hello Aria"), viewModel.mainState.value.filter { it.senderType == Chat.SenderType.USER }.map { it.message })
    }

    @Test
    fun aMessageTheServerRefusesStaysInTheRoomMarkedFailed() {
        val roomId = runBlocking {
            graph.api<ChatApi>().createChatRoom(JsonObject().apply { addProperty("character_id", "2") }).body()!!.id
        }
        // No socket is opened here. The wait is for the room's first loaded character chat, before
        // the session is cleared.
        val viewModel = chatRoom(roomId)
        awaitMain { viewModel.mainState.value.any { it.senderType == Chat.SenderType.CHARACTER } }
        // The token is kept so the session can be restored for the final server check.
        val token = runBlocking { graph.sessionRepository.observeToken().first()!! }
        runBlocking { graph.sessionRepository.clearSession() }

        viewModel.sendMessage("Are you there?")
        awaitMain { viewModel.mainState.value.any { it.message == "Are you there?" } }
        // Exactly one user message must be present, and its status is FAILURE: the refused send
        // stays in mainState.
        assertEquals(listOf(Chat.SenderType.USER to Chat.ChatStatus.FAILURE),
            viewModel.mainState.value.filter { it.senderType == Chat.SenderType.USER }.map { it.senderType to it.status })
        // The token is restored before getChats is called, or that request would be refused as
        // well.
        runBlocking { graph.sessionRepository.saveSession(Session(token)) }
        // The server has no USER chats in the room, so the refused send reached nothing.
        assertEquals(emptyList<String>(),
            runBlocking { graph.api<ChatApi>().getChats(roomId, null) }.body()!!.chats.filter { it.speakerType.name == "USER" }.map { it.message })
    }
}
