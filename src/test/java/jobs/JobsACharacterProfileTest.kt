/*
 * Drives CharacterProfileViewModel for the character ids "1" and "999" as the user "frank", and
 * checks both the view model's state and what the server recorded. profileOf builds the view model
 * from a SavedStateHandle that carries the id, plus the graph's use cases, and passes both of its
 * state flows to graph.watch. The success test runs follow, unfollow and a spam report in that
 * order. It compares the followers count with the value first loaded, and it reads the report back
 * from graph.sent. The refusal test starts from a profile whose load failed and expects the follow
 * to leave nothing changed.
 */
package jobs

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.events.ActionDone
import app.events.ServerErrorAction
import app.events.ServerErrorFetchState
import app.main.TestAppGraph
import app.main.awaitMain
import app.profile2.CharacterProfileViewModel
import app.profile2.actionRequestCoroutine
import app.profile2.followCharacter
import app.profile2.unfollowCoroutine
import com.google.gson.JsonParser
import com.prinovio.loki.data.core.network.MeApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profileui.ProfileEvent

/**
 * Job 4: a character's profile (userprofile.CharacterProfileViewModel, built with SwitchingProvider
 * 4's arguments) loads the character; follow, unfollow and report reach the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsACharacterProfileTest {
    /**
     * Each test gets a fresh graph signed in as "frank". The server-side assertions rely on this
     * user's followings being empty at the start.
     */
    private val graph = TestAppGraph.signedIn("frank")

    /**
     * Shuts the graph down after each test, so the next test's graph starts anew.
     */
    @After
    fun stop() = graph.shutdown()

    /**
     * The id goes in under the key "characterProfileIdArg", which is the key the profile is loaded
     * from.
     */
    private fun profileOf(characterId: String): CharacterProfileViewModel {
        val viewModel = CharacterProfileViewModel(
            SavedStateHandle(mapOf("characterProfileIdArg" to characterId)),
            graph.characterProfileUseCase(),
            graph.chatRoomUseCase(),
            graph.enumsUseCase(),
            graph.postUseCase(),
        )
        // The waits below read the values of both flows, so both flows are handed to graph.watch
        // before the view model is returned.
        graph.watch(viewModel.state, viewModel.uiState)
        return viewModel
    }

    /**
     * Asks MeApi for the followings with the arguments "1" and "20" and keeps only the character
     * ids. The !! fails the test if the response has no body.
     */
    private fun followedOnServer() =
        runBlocking { graph.api<MeApi>().getFollowingsList("1", "20") }.body()!!.characters.map { it.id }

    @Test
    fun followUnfollowAndReportReachTheServer() {
        val viewModel = profileOf("1")
        // The load counts as done once the name is "Aria". Only then is the followers count read,
        // so it is the loaded count.
        awaitMain { viewModel.state.value.character.name == "Aria" }
        val followers = viewModel.state.value.character.followersCount
        assertEquals(false, viewModel.state.value.character.isFollowed)

        // The server is checked as soon as the follow returns. The view model's flag is then
        // awaited, because its state may update after the call.
        runBlocking { viewModel.followCharacter() }
        assertEquals(listOf("1"), followedOnServer())
        awaitMain { viewModel.state.value.character.isFollowed }
        // If 1520 was loaded, 1521 is expected here. After the unfollow it must be back to 1520.
        assertEquals(followers + 1, viewModel.state.value.character.followersCount)

        runBlocking { unfollowCoroutine(viewModel) }
        assertEquals(emptyList<String>(), followedOnServer())
        awaitMain { !viewModel.state.value.character.isFollowed }
        assertEquals(followers, viewModel.state.value.character.followersCount)

        runBlocking { actionRequestCoroutine(viewModel, "spam") }
        awaitMain { viewModel.uiState.value.actionState == ActionDone(ProfileEvent.Success) }
        // Takes the one recorded request that starts with "POST /api/loki/reports " and parses the
        // text after "/reports " as a JSON object. single fails if there is no such request or
        // more than one.
        val report = JsonParser.parseString(graph.sent.single { it.startsWith("POST /api/loki/reports ") }.substringAfter("/reports ")).asJsonObject
        // The report must name the type "Character", the id "1" and the reason "spam" that was
        // passed above.
        assertEquals(listOf("Character", "1", "spam"), listOf("issuable_type", "issuable_id", "issue_reason").map { report[it].asString })
    }

    @Test
    fun aRefusedFollowShowsTheErrorAndTakesTheCountBack() {
        // With id "999" the load ends in ServerErrorFetchState, so the character keeps the values
        // it had before any load.
        val viewModel = profileOf("999")
        awaitMain { viewModel.uiState.value.fetchState is ServerErrorFetchState }

        runBlocking { viewModel.followCharacter() }
        // Only the action's own ServerErrorAction is awaited. The flag, the count of 0 and the
        // empty server list then show that the refused follow left nothing behind.
        awaitMain { viewModel.uiState.value.actionState is ServerErrorAction }
        assertEquals(false, viewModel.state.value.character.isFollowed)
        assertEquals(0, viewModel.state.value.character.followersCount)
        assertEquals(emptyList<String>(), followedOnServer())
    }
}
