/*
 * Exercises HomeViewModel's chat list as the user "gina". Rooms are created directly through
 * ChatApi before the view model is built, and its rows are read from homeState's participants. Row
 * actions are called with a character id and name, or with a room id. Each result is checked
 * twice: once in the rows, and once by querying the server's rooms or followings. The second test
 * clears the session after the list has loaded, so every later request is refused. It restores the
 * saved token only to read the server back.
 */
package jobs

import android.app.Application
import app.character.screen.HomeViewModel
import app.character.screen.archiveChatRoom
import app.character.screen.leaveChatRoom
import app.character.screen.reportChatRoom
import app.character.screen.setAction
import app.events.LikeEvent
import com.prinovio.loki.domain.account.model.Session
import kotlinx.coroutines.flow.first
import app.events.ServerErrorAction
import app.main.TestAppGraph
import app.main.awaitMain
import app.notification.NotificationHost
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.domain.chat.model.ChatRoom
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.Participants

/**
 * Job 6: the chat list of the character tab (characterhome.CharacterHomeViewModel, built with
 * SwitchingProvider 8's arguments) shows the user's chat rooms from the server; following or
 * unfollowing a room's character from its row and leaving a room reach the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsAChatListTest {
    /**
     * A fresh graph signed in as "gina" for each test.
     */
    private val graph = TestAppGraph.signedIn("gina")

    @After
    fun stop() = graph.shutdown()

    /**
     * Creates a room for the given character and returns the new room's id; the rows are compared
     * against these ids later. The !! fails the test on an empty body.
     */
    private fun openChat(characterId: String): String = runBlocking {
        graph.api<ChatApi>().createChatRoom(JsonObject().apply { addProperty("character_id", characterId) }).body()!!.id
    }

    private fun chatList(): HomeViewModel {
        val viewModel = HomeViewModel(
            graph.chatRoomUseCase(),
            graph.characterProfileUseCase(),
            NotificationHost(graph.application),
            graph.bannerUseCase(),
            graph.meUseCase(),
            graph.badgeUseCase(),
            graph.charactersUseCase(),
        )
        // The waits read homeState and uiState, so sharedHomeState and uiState are both handed to
        // graph.watch.
        graph.watch(viewModel.sharedHomeState, viewModel.uiState)
        return viewModel
    }

    /**
     * Rows exist only while participants is a Participants; any other value gives an empty list,
     * so a wait on the size keeps waiting.
     */
    private fun HomeViewModel.rows() = (homeState.value.participants as? Participants)?.entries.orEmpty()

    /**
     * Keeps only the ChatRoom entries of the converted data and sorts their ids, so the comparison
     * does not depend on the server's order.
     */
    private fun roomsOnServer() =
        runBlocking { graph.api<ChatApi>().getChatRooms() }.body()!!.toDomain().data.filterIsInstance<ChatRoom>().map { it.id }.sorted()

    private fun followedOnServer() =
        runBlocking { graph.api<MeApi>().getFollowingsList("1", "20") }.body()!!.characters.map { it.id }

    @Test
    fun theListShowsTheServersRoomsAndItsRowActionsReachTheServer() {
        val aria = openChat("1")
        val kaito = openChat("2")
        val viewModel = chatList()
        awaitMain { viewModel.rows().size == 2 }
        // The rows are sorted by character name, so the check does not depend on the order the
        // list shows them in.
        assertEquals(listOf(aria to "Aria", kaito to "Kaito"), viewModel.rows().map { it.id to it.characterName }.sortedBy { it.second })

        // Called with character "1", the server's followings must become exactly ["1"]. Only
        // Aria's row, which sorts first, then shows isFollowing.
        viewModel.reportChatRoom("1", "Aria")
        awaitMain { followedOnServer() == listOf("1") }
        assertEquals(listOf(true, false), viewModel.rows().sortedBy { it.characterName }.map { it.isFollowing })

        // The same id and name next must empty the server's followings and clear the flags on both
        // rows.
        viewModel.archiveChatRoom("1", "Aria")
        awaitMain { followedOnServer().isEmpty() }
        assertEquals(listOf(false, false), viewModel.rows().map { it.isFollowing })

        // Leaving Kaito's room removes it from the rows and from the server, so only Aria's room
        // is left in both.
        viewModel.leaveChatRoom(kaito)
        awaitMain { viewModel.rows().size == 1 }
        assertEquals(listOf(aria), viewModel.rows().map { it.id })
        assertEquals(listOf(aria), roomsOnServer())

        // A room the server no longer knows (404) is removed from the list as well.
        runBlocking { graph.api<ChatApi>().removeChatRoom(aria) }
        // The room was already deleted on the server, so this leave ends in an error, and the row
        // must still disappear.
        viewModel.leaveChatRoom(aria)
        awaitMain { viewModel.uiState.value.actionState is ServerErrorAction }
        awaitMain { viewModel.rows().isEmpty() }
    }

    @Test
    fun withTheSessionRefusedRowActionsShowTheErrorAndTheRowIsPutBack() {
        val aria = openChat("1")
        val viewModel = chatList()
        awaitMain { viewModel.rows().size == 1 }
        // The token is read before the session is cleared, so it can be put back for the final
        // server reads.
        val token = runBlocking { graph.sessionRepository.observeToken().first()!! }
        runBlocking { graph.sessionRepository.clearSession() }

        viewModel.reportChatRoom("1", "Aria")
        awaitMain { viewModel.uiState.value.actionState is ServerErrorAction }
        assertEquals(listOf(false), viewModel.rows().map { it.isFollowing })
        // setAction replaces the first error with LikeEvent, so the next wait sees a new
        // ServerErrorAction and not the old one.
        viewModel.setAction(LikeEvent)

        viewModel.leaveChatRoom(aria)
        awaitMain { viewModel.uiState.value.actionState is ServerErrorAction }
        // The refused leave keeps the room's row in the list.
        assertEquals(listOf(aria), viewModel.rows().map { it.id })
        // With the token back, the server still has the room and no followings, so neither refused
        // action reached it.
        runBlocking { graph.sessionRepository.saveSession(Session(token)) }
        assertEquals(listOf(aria), roomsOnServer())
        assertEquals(emptyList<String>(), followedOnServer())
    }
}
