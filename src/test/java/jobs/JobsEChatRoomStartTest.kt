package jobs

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.main.StartTest
import app.main.apiOf
import app.main.awaitMain
import app.main.click
import app.main.clickInRow
import app.main.logInWithX
import app.main.texts
import app.main.type
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.data.core.network.ElectricsApi
import com.prinovio.loki.data.core.network.MeApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.prinovio.loki.domain.policy.usecase.observeAppReview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Jobs 5 and 7 from the start: a chat started on a character's profile opens the first commit's
 * chat room; two messages sent get the character's replies, the room's energy is charged with one
 * of the server's packs and shows in its history, and the chat is reset at the server. A reply's
 * voice: with voice auto-play off in the settings, none is asked for until the reply's play control
 * is tapped, and then the room's player gets the server's clip; with it on, a new reply's is asked
 * for by itself.
 * The replies ask for the in-app review, which the main content takes (job 25).
 */
@RunWith(RobolectricTestRunner::class)
class JobsEChatRoomStartTest : StartTest() {
    private val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))

    /**
     * Waits for [done] while the main looper's clock goes on a frame at a time, so that the menus'
     * animations end; each round draws the window, as the device's frames do, which lays out lazy lists.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out; the screen shows ${texts(activity)}" }
            Thread.sleep(10)
        }
    }

    @Test
    fun aChatStartedOnAProfileGetsRepliesChargesItsEnergyAndResets() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        awaitMain { texts(activity).containsAll(listOf("Aria", "Kaito", "Mira")) }
        val chatApi = apiOf<ChatApi>(server, uid)
        click(activity, "Aria")
        awaitMain { "Show sensitive content" in texts(activity) }
        click(activity, "Show sensitive content")
        await { texts(activity).containsAll(listOf("Aria", "Send a message", "More")) }
        val roomId = runBlocking { chatApi.getChatRooms() }.body()!!.toDomain().data.filterIsInstance<com.prinovio.loki.domain.chat.model.ChatRoom>().single().id
        fun chatsOnServer() = runBlocking { chatApi.getChats(roomId, null) }.body()!!.chats.sortedBy { it.createdAt }
        fun audioAskedFor() = server.requests().filter { it.startsWith("POST /api/loki/chat_rooms/$roomId/chats/") && it.endsWith("/audio") }
            .map { it.removePrefix("POST /api/loki/chat_rooms/$roomId/chats/").removeSuffix("/audio") }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        fun clip(chatId: String) = DataSource.toDataSource("${server.url()}/files/tts/chat-$chatId.wav")

        // Job 25: the stored review prompt's state (due while its count is 1), from here on.
        val reviewDue = java.util.concurrent.CopyOnWriteArrayList<Boolean>()
        val watch = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            activity.viewModel.appReviewHolder.appReview.observeAppReview().collect { reviewDue.add(it) }
        }

        // Two messages, each answered by the character through the socket; voice auto-play is off
        // for the first and on for the second, switched in the settings.
        val me = apiOf<MeApi>(server, uid)
        for ((message, autoPlay) in listOf("Hello Aria" to false, "What are you singing tonight?" to true)) {
            if (runBlocking { me.getMeUserInfo() }.body()!!.ttsAutoPlaySetting != autoPlay) {
                switchVoiceAutoPlay(!autoPlay)
                await { runBlocking { me.getMeUserInfo() }.body()!!.ttsAutoPlaySetting == autoPlay }
                openAriasRoom()
            }
            val before = chatsOnServer().size
            type(activity, message)
            click(activity, "Send")
            await { chatsOnServer().size == before + 2 }
            val reply = chatsOnServer().last()
            assertEquals("CHARACTER", reply.speakerType.name)
            await { texts(activity).containsAll(listOf(message, reply.message)) }
            if (autoPlay) {
                // Asked for by itself, and handed to the room's player.
                await { reply.id in audioAskedFor() && players.any { it.dataSource == clip(reply.id) } }
            } else {
                // Nothing asked for while the reply shows; its play control asks for its clip,
                // which the room's player gets, and the reply shows playing.
                val shown = System.currentTimeMillis() + 1_000
                await { System.currentTimeMillis() > shown }
                assertEquals(emptyList<String>(), audioAskedFor())
                clickInRow(activity, reply.message, "Play voice")
                await { players.any { it.dataSource == clip(reply.id) } && "Playing voice" in texts(activity) }
                assertEquals(listOf(reply.id), audioAskedFor())
            }
        }
        // The replies asked for the in-app review (the count went to 1), and the main content took
        // the request (the count back to 0) as it asked the store for the review flow.
        await { true in reviewDue && reviewDue.last() == false }
        assertEquals(false, reviewDue.first())
        watch.cancel()

        // The energy: one of the server's packs, charged for the room's character.
        click(activity, "More")
        await { "Charge energy" in texts(activity) }
        click(activity, "Charge energy")
        await { "+10 energy · 20" in texts(activity) }
        // A tap inside the panel, on its title, leaves it open; only a tap outside closes it.
        click(activity, "Aria · Charge energy")
        val tapped = System.currentTimeMillis() + 500
        await { System.currentTimeMillis() > tapped }
        assertTrue("+10 energy · 20" in texts(activity))
        click(activity, "+10 energy · 20")
        click(activity, "Charge")
        await { "Charge" !in texts(activity) }
        val electrics = apiOf<ElectricsApi>(server, uid)
        fun charges() = runBlocking { electrics.getElectricHistory("1", "1", "10") }.body()!!.electricHistories
            .filter { it.variantElectric > 0 }
        assertEquals(listOf(10), charges().map { it.variantElectric })

        // The reset, once confirmed, clears the room's chat at the server.
        click(activity, "More")
        await { "Reset chat" in texts(activity) }
        click(activity, "Reset chat")
        await { "Confirm" in texts(activity) }
        click(activity, "Confirm")
        await { chatsOnServer().isEmpty() }

        // The history shows the charge.
        click(activity, "More")
        await { "Energy history" in texts(activity) }
        click(activity, "Energy history")
        await { "+10" in texts(activity) }
    }

    /** From Aria's room, back home, then the switch on the settings' voice auto-play screen, once it shows [from]. */
    private fun switchVoiceAutoPlay(from: Boolean) {
        activity.onBackPressedDispatcher.onBackPressed()
        await { "Show sensitive content" in texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        await { "PROFILE" in texts(activity) }
        click(activity, "PROFILE")
        await { "Settings" in texts(activity) }
        click(activity, "Settings")
        await {
            "Voice auto-play" in texts(activity) || run {
                nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                    .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
                false
            }
        }
        click(activity, "Voice auto-play")
        fun switch() = nodes().singleOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        await { switch()?.config?.get(SemanticsProperties.ToggleableState) == ToggleableState(from) }
        switch()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** From the voice auto-play screen, back to the character tab and Aria's room. */
    private fun openAriasRoom() {
        activity.onBackPressedDispatcher.onBackPressed()
        await { "Character language" in texts(activity) }
        activity.onBackPressedDispatcher.onBackPressed()
        await { "CHARACTER" in texts(activity) }
        click(activity, "CHARACTER")
        await { "Aria" in texts(activity) }
        click(activity, "Aria")
        await { "Show sensitive content" in texts(activity) }
        click(activity, "Show sensitive content")
        await { texts(activity).containsAll(listOf("Aria", "Send a message", "More")) }
    }

    private fun nodes(): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
