/*
 * Creates chat rooms on the server so that episodes unlock, then drives `EpisodesViewModel` with
 * intents through `onBaseIntent` and reads `uiState7` for the list and `uiState` for actions. The
 * tests cover playing an episode (navigation plus a seen mark, both locally and on the server),
 * filtering by character, and opening the filter sheet before its characters have loaded.
 */
package jobs

import app.main.TestAppGraph
import app.main.awaitMain
import android.app.Application
import app.effect.NavigateToEpisode
import app.events.ActionDone
import app.intent.EpisodesCollectionIntent
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.data.core.network.EpisodesApi
import com.prinovio.loki.domain.contents.model.Episode
import com.prinovio.loki.domain.contents.usecase.EpisodesUseCaseImpl
import com.prinovio.loki.domain.core.error.handler.ErrorHandlerImpl
import content.EpisodesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.EpisodesRepositoryImpl

/** Job 11: the episodes list, its character filter and playing an episode, wired as app/main/ViewModelComponent.kt does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsBEpisodesTest {
    private val graph = TestAppGraph.signedIn()
    private lateinit var viewModel: EpisodesViewModel

    @After
    fun stop() = graph.shutdown()

    /** Opening a chat with a character unlocks its first episode on the server. */
    private fun openChatsAndShowEpisodes() {
        // One chat room per character; the two unlocked episodes (201 and 211) are what the wait
        // below counts.
        for (character in listOf("1", "2")) {
            runBlocking { graph.api<ChatApi>().createChatRoom(JsonObject().apply { addProperty("character_id", character) }) }
        }
        viewModel = EpisodesViewModel(EpisodesUseCaseImpl(EpisodesRepositoryImpl(graph.api<EpisodesApi>()), ErrorHandlerImpl()))
        // Both state flows go to `graph.watch` before any wait reads them.
        graph.watch(viewModel.uiState7, viewModel.uiState)
        awaitMain { viewModel.uiState7.value.episodes.size == 2 }
    }

    /**
     * The list's items are cast to `Episode` to reach `id` and `seen`.
     */
    private fun shown() = viewModel.uiState7.value.episodes.map { it as Episode }

    @Test
    fun clickingAnEpisodeOpensItsPlayerAndMarksItSeen() {
        openChatsAndShowEpisodes()
        // Sorted, because the list's order is not checked.
        assertEquals(listOf("201", "211"), shown().map { it.id }.sorted())

        // A click should end in `ActionDone` carrying `NavigateToEpisode` for episode 201.
        viewModel.onBaseIntent(EpisodesCollectionIntent.ClickEpisode("201"))
        awaitMain { (viewModel.uiState.value.actionState as? ActionDone)?.event is NavigateToEpisode }
        assertEquals("201", ((viewModel.uiState.value.actionState as ActionDone).event as NavigateToEpisode).episode.id)
        // The seen mark must reach the server as a POST; the shown list and the server's own list
        // must then both report it.
        awaitMain { graph.sent.any { it.startsWith("POST /api/loki/me/episodes/201/seen") } }
        assertEquals(true, shown().first { it.id == "201" }.seen)
        val onServer = runBlocking { graph.api<EpisodesApi>().getEpisodes("1", "6", null) }.body()!!
        assertEquals(true, onServer.episodes.first { it.id == "201" }.seen)
    }

    @Test
    fun theCharacterFilterShowsOnlyThatCharactersEpisodes() {
        openChatsAndShowEpisodes()
        // Character "2" owns only episode 211, so the list drops to one.
        viewModel.onBaseIntent(EpisodesCollectionIntent.FilterByCharacter("2"))
        awaitMain { shown().size == 1 }
        assertEquals(listOf("211"), shown().map { it.id })
    }

    @Test
    fun theFilterOpenedWhileItsCharactersLoadListsEachCharacterOnce() {
        for (character in listOf("1", "2")) {
            runBlocking { graph.api<ChatApi>().createChatRoom(JsonObject().apply { addProperty("character_id", character) }) }
        }
        viewModel = EpisodesViewModel(EpisodesUseCaseImpl(EpisodesRepositoryImpl(graph.api<EpisodesApi>()), ErrorHandlerImpl()))
        // The sheet opens before the characters that the view model asked for at its start have come.
        viewModel.onBaseIntent(EpisodesCollectionIntent.ToggleFilter(true))
        graph.watch(viewModel.uiState7, viewModel.uiState)
        awaitMain { viewModel.uiState7.value.characters.isNotEmpty() }
        // Waits one more second, so a late second load of the characters would have arrived before
        // the check.
        val settled = System.currentTimeMillis() + 1_000
        awaitMain { System.currentTimeMillis() > settled }
        val characters = viewModel.uiState7.value.characters
        // No character appears twice.
        assertEquals(characters.distinct().size, characters.size)
    }
}
