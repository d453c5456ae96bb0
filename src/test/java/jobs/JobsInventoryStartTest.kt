package jobs

import app.main.StartTest
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.logInWithX
import app.main.save
import app.main.texts
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.CampaignApi
import com.prinovio.loki.data.core.network.InventoryApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.PurchasesApi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 13 from the start, by tap: a character's profile opens its inventory (the first commit's
 * app.character.viewmodel.InventoryRoute on the root graph's gacha_inventory_route), where a
 * background and a sticker are put on the character and the preset (the style) is saved at the
 * server, with the character made the favourite; the inventory, opened again, shows the saved style.
 */
@RunWith(RobolectricTestRunner::class)
class JobsInventoryStartTest : StartTest() {
    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun hasText(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.Text) != null || node.config.getOrNull(SemanticsProperties.ContentDescription) != null ||
            node.children.any(::hasText)

    private fun clickable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null

    /** The clickable elements of the grid on [activity]'s screen (the list that is not one row, the tabs): the inventory's items. */
    private fun gridCells(activity: MainActivity): List<SemanticsNode> {
        fun grid(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.CollectionInfo)?.let { it.rowCount != 1 } == true) node
            else node.children.firstNotNullOfOrNull(::grid)
        fun cells(node: SemanticsNode): List<SemanticsNode> =
            if (clickable(node)) listOf(node) else node.children.flatMap(::cells)
        return grid(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)?.let(::cells).orEmpty()
    }

    /** Taps the first clickable element without words that comes after the one showing [text] (an icon button beside it). */
    private fun clickIconAfter(activity: MainActivity, text: String) {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (clickable(node)) all.add(node)
            node.children.forEach(::walk)
        }
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        fun words(node: SemanticsNode): List<String> = (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()) + node.children.flatMap(::words)
        val after = all.indexOfFirst { text in words(it) }
        all.drop(after + 1).first { !hasText(it) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Lets the screen's images load (for the saved pictures). */
    private fun settle() {
        val until = System.currentTimeMillis() + 4000
        awaitMain { System.currentTimeMillis() > until }
    }

    @Test
    fun aBackgroundAndAStickerPutOnInTheInventoryAreSavedAsAFavouritePresetAndShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        // The account drew Kaito's background (503) and sticker (504) on another device.
        val purchases = apiOf<PurchasesApi>(server, uid)
        val campaign = apiOf<CampaignApi>(server, uid)
        val owned = mutableSetOf<String>()
        while (!owned.containsAll(listOf("503", "504"))) {
            val order = runBlocking { purchases.createOrder(JsonObject().apply { addProperty("target_type", "product"); addProperty("target_id", "602") }) }.body()!!
            runBlocking { purchases.verifyOrder(order.id, JsonObject()) }
            owned += runBlocking { campaign.postCampaignDraw(JsonObject().apply { addProperty("draw_option_id", "413") }) }.body()!!.items.map { it.id }
        }

        awaitMain { "Kaito" in texts(activity) }
        click(activity, "Kaito")
        awaitMain { "Show sensitive content" in texts(activity) }
        clickIconAfter(activity, "Show sensitive content")
        awaitMain { "Backgrounds" in texts(activity) && "Stickers" in texts(activity) }
        save(activity.window.decorView, File("target/start-inventory.png"))

        click(activity, "Backgrounds")
        ShadowLooper.idleMainLooper()
        awaitMain { gridCells(activity).size == 1 }
        gridCells(activity).single().config[SemanticsActions.OnClick].action!!.invoke()
        click(activity, "Stickers")
        ShadowLooper.idleMainLooper()
        awaitMain { gridCells(activity).size == 1 }
        gridCells(activity).single().config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { "Sticker" in texts(activity) }
        settle()
        save(activity.window.decorView, File("target/start-inventory-edited.png"))

        // The preset is saved with the pop-up's favourite box ticked.
        val me = apiOf<MeApi>(server, uid)
        assertEquals("", runBlocking { me.getMeUserInfo() }.body()!!.favoriteCharacterId)
        click(activity, "Save")
        awaitMain { "Save this style?" in texts(activity) }
        click(activity, "Make this my favorite character")
        click(activity, "OK")
        // Saved at the server; the inventory closes on the profile.
        awaitMain { "Show sensitive content" in texts(activity) }
        assertEquals("2", runBlocking { me.getMeUserInfo() }.body()!!.favoriteCharacterId)
        val inventory = apiOf<InventoryApi>(server, uid)
        assertEquals("503", runBlocking { inventory.getCharacterIdSelectedStyle("2") }.body()!!.backgroundAsset!!.id)
        assertEquals(listOf("504"), runBlocking { inventory.getUserCharacterStylesStickers("2") }.body()!!.map { it.sticker.id })

        // Opened again, the inventory shows the style saved.
        clickIconAfter(activity, "Show sensitive content")
        awaitMain { "Sticker" in texts(activity) && "Background" in texts(activity) }
        settle()
        save(activity.window.decorView, File("target/start-inventory-saved.png"))
    }
}
