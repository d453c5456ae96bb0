/*
 * Tests the character inventory view model against the test server. It covers saving a style with
 * stickers and loading it back, a style the server refuses, a load that fails at the server, drawn
 * cards owned under their type, and deleting, discarding and saving stickers through
 * GachaInventoryActionHandler. Styles are seeded by calling the inventory use case directly, and
 * each view model then loads its character's style through open. Actions run in the view model's
 * scope, and each test waits for that job before checking presetState, presetDraft, assetState or
 * uiState.
 */
package jobs

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.character.viewmodel.CharacterDetailViewModel
import app.character.viewmodel.GachaInventoryActionHandler
import app.events.Failure
import app.events.ServerErrorAction
import app.main.assetsUseCase
import app.main.gachaInventoryUseCase
import app.main.userCharacterStyleUseCase
import app.main.TestAppGraph
import app.popup.DeleteSticker
import app.popup.GachaInventoryAction
import app.popup.Save
import app.main.awaitMain
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.domain.gacha.model.GachaInventoryItem
import com.prinovio.loki.domain.account.model.Session
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.gacha.model.StickerRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sticker.StickerMapper

/** Job 13: a character's style with its stickers, through the inventory view model of SwitchingProvider 17. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsCInventoryTest {
    private val graph = TestAppGraph.signedIn("ivan")

    @After
    fun stop() = graph.shutdown()

    /**
     * Builds a fresh view model, with the character id put in its saved state under
     * characterIdArg.
     */
    private fun inventory(characterId: String) = CharacterDetailViewModel(
        graph.application,
        SavedStateHandle(mapOf("characterIdArg" to characterId)),
        graph.userCharacterStyleUseCase(),
        graph.assetsUseCase(),
        graph.enumsUseCase(),
        graph.gachaInventoryUseCase(),
        graph.charactersUseCase(),
        StickerMapper(),
    )

    /** Loads the style that [characterId] wears, as the inventory screen does when it opens. */
    private fun CharacterDetailViewModel.open(characterId: String) {
        val done = viewModelScope.launch { loadUserCharacterStyle(characterId) }
        awaitMain { done.isCompleted }
    }

    /**
     * Saves a style for the character straight through the use case and returns its ServiceResult,
     * so a test can seed a style or check a refusal without a view model.
     */
    private fun save(characterId: String, vararg stickers: StickerRequest) =
        runBlocking { graph.gachaInventoryUseCase().updateCharacterInventorySetup(characterId, false, "", "", "", stickers.toList()) }

    @Test
    fun aSavedStyleLoadsWithItsStickersWhereTheyWerePut() {
        val saved = save("2", StickerRequest("504", null, 0.25, 0.75, 1.5, 30.0))
        assertTrue(saved is ServiceResult.Success)

        val viewModel = inventory("2")
        viewModel.open("2")
        val placed = viewModel.presetState.value.stickers.map { it as StickerRequest }
        // The four numbers sent as positionX, positionY, scale and rotation come back unchanged:
        // 0.25, 0.75, 1.5 and 30.0.
        assertEquals(listOf(listOf(0.25, 0.75, 1.5, 30.0)), placed.map { listOf(it.positionX, it.positionY, it.scale, it.rotation) })
        assertEquals(1, viewModel.assetState.value.stickers.size)
        // The placed sticker's localId equals the asset sticker's id, which ties the placement to
        // its asset.
        assertEquals(placed.single().localId, viewModel.assetState.value.stickers.single().id)
    }

    /** A style the server refuses (too many stickers) is not saved, and a style that can't be read shows the error. */
    @Test
    fun aRefusedStyleKeepsTheOldOneAndAnUnreadableStyleShowsTheError() {
        save("2", StickerRequest("504", null, 0.5, 0.5, 1.0, 0.0))
        // Six stickers at x positions 0.0 to 0.5 in steps of 0.1; the server is expected to refuse
        // this style.
        val tooMany = save("2", *Array(6) { StickerRequest("504", null, 0.1 * it, 0.5, 1.0, 0.0) })
        assertTrue(tooMany is ServiceResult.Failure)
        val viewModel = inventory("2")
        viewModel.open("2")
        // One sticker still loads, so the refused save left the first style in place.
        assertEquals(1, viewModel.presetState.value.stickers.size)

        runBlocking { graph.sessionRepository.saveSession(Session("expired")) }
        val other = inventory("3")
        // Keeps a collector on uiState, so the error action set by the load can be awaited.
        graph.watch(other.uiState)
        other.open("3")
        awaitMain { other.uiState.value.actionState is ServerErrorAction }
        // The failed load leaves the preset without stickers.
        assertEquals(0, other.presetState.value.stickers.size)
    }

    /** A drawn card is listed under its tab ("Sticker", "Background", "Illustration") for its character. */
    @Test
    fun aDrawnCardIsOwnedUnderItsType() {
        val drawn = runBlocking {
            graph.api<CampaignApi>().postCampaignDraw(JsonObject().apply { addProperty("draw_option_id", "411") })
        }.body()!!.items.map { it.id }
        val types = listOf(GachaInventoryItem.ItemType.Sticker_Style, GachaInventoryItem.ItemType.Background, GachaInventoryItem.ItemType.Illustration)
        val owned = listOf("1", "2", "3").flatMap { c ->
            types.flatMap { t -> (runBlocking { graph.gachaInventoryUseCase().getCharactersItems(c, t) } as ServiceResult.Success).data.map { it.id } }
        }
        // The check is list equality, so the drawn items must come back in the order of this walk:
        // characters 1 to 3, and within each character the three types in turn.
        assertEquals(drawn, owned)
    }

    /** A sticker that discarding the edits brought back can be deleted again, in the style that a save sends too. */
    @Test
    fun aStickerBroughtBackByDiscardingIsDeletedFromTheStyleToSave() {
        save("2", StickerRequest("504", null, 0.5, 0.5, 1.0, 0.0))
        val viewModel = inventory("2")
        viewModel.open("2")
        // Runs one action through a new handler in the view model's scope and waits for it, so the
        // next action and the asserts see its result.
        fun perform(action: GachaInventoryAction) {
            val done = viewModel.viewModelScope.launch { GachaInventoryActionHandler(action, viewModel).execute() }
            awaitMain { done.isCompleted }
        }
        perform(DeleteSticker(viewModel.assetState.value.stickers.single()))
        perform(GachaInventoryAction.DiscardChanges)
        // Discarding the edits brings the deleted sticker back into the draft.
        assertEquals(1, viewModel.presetDraft.value.stickers.size)

        perform(DeleteSticker(viewModel.assetState.value.stickers.single()))
        // The sticker brought back can be deleted again, which leaves the draft empty.
        assertEquals(0, viewModel.presetDraft.value.stickers.size)
    }

    /** A save that the server fails leaves the edits unsaved and shows the failure. */
    @Test
    fun aFailedSaveKeepsTheEditsUnsavedAndShowsTheFailure() {
        save("2", StickerRequest("504", null, 0.5, 0.5, 1.0, 0.0))
        val viewModel = inventory("2")
        viewModel.open("2")
        graph.watch(viewModel.uiState)
        fun perform(action: GachaInventoryAction) {
            val done = viewModel.viewModelScope.launch { GachaInventoryActionHandler(action, viewModel).execute() }
            awaitMain { done.isCompleted }
        }
        perform(DeleteSticker(viewModel.assetState.value.stickers.single()))
        // The session is swapped only after the delete, so the edit itself succeeds and only the
        // save meets the server.
        runBlocking { graph.sessionRepository.saveSession(Session("expired")) }
        perform(Save(false))
        // The saved preset still holds its one sticker, while the view model still reports unsaved
        // changes.
        assertEquals(1, viewModel.presetState.value.stickers.size)
        assertTrue(viewModel.hasChanges() && viewModel.characterState.value.isSettingChanged)
        awaitMain { viewModel.uiState.value.actionState is Failure }
    }
}
