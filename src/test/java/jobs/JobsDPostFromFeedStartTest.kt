package jobs

import app.main.StartTest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.toRoute
import app.main.apiOf
import app.main.click
import app.main.layOutWindows
import app.main.logInWithX
import app.main.navController
import app.main.texts
import app.main.type
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.network.ChatApi
import com.prinovio.loki.domain.chat.model.ChatRoom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import routes.ImageViewerRoute

/**
 * Jobs 8 and 5 from the start, as the first commit joins them: a feed post's author opens their
 * profile, whose post opens on the post screen; its caption opens the chat with the author about
 * the post, where the shared post opens the post screen again, and an image that the character
 * sends opens in the image viewer (the root graph's image viewer route, app.ui5.ImageGallery); the
 * room's shared posts (app.ui2.ChatContent) list the post, which opens from there.
 */
@RunWith(RobolectricTestRunner::class)
class JobsDPostFromFeedStartTest : StartTest() {
    private val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))

    /**
     * Waits for [done] while the main looper's clock goes on a frame at a time; each round draws the
     * window, as the device's frames do, which lays out the chat's lazy list.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
            layOutWindows(activity)
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out; the screen shows ${texts(activity)}" }
            Thread.sleep(10)
        }
    }

    private fun shows(text: String) = await { text in texts(activity) }

    /** Taps the post cell [index] of the profile's grid (the cells show no text). */
    private fun tapPost(index: Int) {
        fun texts(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text) != null || node.children.any(::texts)
        fun cells(node: SemanticsNode, into: MutableList<SemanticsNode>) {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && !texts(node) && node.size.width > 0) into.add(node)
            else node.children.forEach { cells(it, into) }
        }
        fun grid(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.CollectionInfo) != null) node else node.children.firstNotNullOfOrNull(::grid)
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        var post: SemanticsNode? = null
        await {
            post = grid(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                ?.let { mutableListOf<SemanticsNode>().also { list -> cells(it, list) } }?.getOrNull(index)
            post != null
        }
        post!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aFeedPostLeadsToItsChatWhereTheSharedPostOpensAndAnImageOpensInTheViewer() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val uid = logInWithX(activity, server)
        shows("FEED")
        click(activity, "FEED")
        shows("The waves kept the rhythm for me today.")
        // The post's author, then the older of her two posts (101).
        click(activity, "Aria")
        shows("A stargazing singer who writes a song for every clear night.")
        tapPost(1)
        val post = "Three shooting stars before midnight. I made a wish for you too."
        shows(post)

        // The caption opens the chat about the post; there the shared post opens the post screen.
        click(activity, "Did you see them?")
        val shared = "You saw my post \"Tonight's sky\"? $post"
        shows(shared)
        click(activity, shared)
        shows(post)
        click(activity, "Back")
        shows("Send a message")

        // Asked for a photo, the character sends one: a tap shows it in the image viewer.
        val chatApi = apiOf<ChatApi>(server, uid)
        val roomId = runBlocking { chatApi.getChatRooms() }.body()!!.toDomain().data.filterIsInstance<ChatRoom>().single().id
        type(activity, "Can you send me a photo?")
        click(activity, "Send")
        shows("Image")
        val image = runBlocking { chatApi.getChats(roomId, null) }.body()!!.chats.mapNotNull { it.imageChat?.image?.mediumUrl }.single()
        click(activity, "Image")
        shows("Close")
        val viewer = navController(activity).currentBackStackEntry!!.toRoute<ImageViewerRoute>()
        assertEquals(ImageViewerRoute(0, listOf(image)), viewer)
        click(activity, "Close")
        shows("Send a message")

        // The room's shared posts (More, Shared posts) list the post by its title; it opens on the
        // post screen, and back leads to the list and to the room.
        click(activity, "More")
        shows("Shared posts")
        click(activity, "Shared posts")
        shows("Tonight's sky")
        click(activity, "Tonight's sky")
        shows(post)
        click(activity, "Back")
        await { "Tonight's sky" in texts(activity) && post !in texts(activity) }
        click(activity, "Back")
        shows("Send a message")
    }
}
