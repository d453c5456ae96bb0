/*
 * Exercises the feed and post-feed view models against a stub server started for each test. The
 * tests check that likes, bookmarks, hides and blocks show in the UI state and are stored on the
 * server, and that a refused action is taken back. Each test signs in, opens a view model,
 * launches its calls in the view model's own scope, waits for that job and then drains the main
 * looper before reading state. Stored results are read back through PostsApi, so they reflect the
 * server rather than the view model.
 */
package jobs

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.content.PostFeedViewModel
import app.content.bookmarkAction
import app.content.likePostCoroutine
import app.events.ServerErrorAction
import app.feed.PostItemUiState
import app.feed2.FeedViewModel
import app.feed2.fetchItem
import app.feed2.serviceLoad
import app.main.feedViewModel
import app.main.TestAppGraph
import app.main.awaitMain
import com.prinovio.loki.data.core.network.PostsApi
import com.prinovio.loki.domain.account.model.Session
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** Job 8: the feed, through the view models that app/main/SwitchingProvider.kt builds (ids 13 and 38). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsCFeedTest {
    private val server = StubServer().apply { start() }
    private val graph = TestAppGraph(server)
    private val screen = MainScope()

    @After
    fun stop() {
        screen.cancel()
        graph.shutdown()
    }

    /**
     * Keeps a collector on posts and uiState within screen, then waits until the first load has
     * put four items in posts. The later counts depend on those four.
     */
    private fun openFeed(): FeedViewModel = graph.feedViewModel().apply {
        screen.launch { posts.collect {} }
        screen.launch { uiState.collect {} }
        awaitMain { posts.value.size == 4 }
    }

    /**
     * Only PostItemUiState entries count as shown posts; any other kind of item in posts is
     * skipped.
     */
    private fun FeedViewModel.shown() = posts.value.filterIsInstance<PostItemUiState>()

    private fun FeedViewModel.post(id: String) = shown().single { it.id == id }

    /**
     * Reads the post back from the server and maps it to the domain model, to compare with what
     * the view model shows.
     */
    private fun onServer(id: String) = runBlocking { graph.api<PostsApi>().getPost(id) }.body()!!.toDomain()

    @Test
    fun aLikeAndABookmarkShowOnThePostAndReachTheServer() {
        graph.signIn("fay")
        val viewModel = openFeed()
        val done = viewModel.viewModelScope.launch {
            fetchItem(viewModel, "101")
            viewModel.serviceLoad("101")
        }
        awaitMain { done.isCompleted }
        // Runs main-looper work still queued after the job, so state updates from it are in place
        // before the asserts.
        ShadowLooper.idleMainLooper()
        assertEquals(true to "421", viewModel.post("101").liked to viewModel.post("101").likeCount)
        val stored = onServer("101")
        assertEquals(Triple(true, true, 421), Triple(stored.postLiked, stored.postBookmarked, stored.likeCount))
    }

    @Test
    fun aHiddenPostAndABlockedAuthorsOtherPostsLeaveTheFeed() {
        graph.signIn("fay")
        val viewModel = openFeed()
        viewModel.hide("111")
        viewModel.block("1", "101")
        // Four posts, minus the hidden 111, minus the other post by author 1, leaves two; 101, the
        // post named in the block, stays.
        awaitMain { viewModel.shown().size == 2 }
        assertEquals(listOf("101", "121"), viewModel.shown().map { it.id }.sorted())
    }

    @Test
    fun aBookmarkFromThePostFeedKeepsTheLikeAndReachesTheServer() {
        graph.signIn("fay")
        val viewModel = PostFeedViewModel(SavedStateHandle(mapOf("posts" to "102")), graph.postUseCase(), graph.enumsUseCase(),
            graph.characterProfileUseCase(), graph.meUseCase())
        screen.launch { viewModel.postsState.collect {} }
        awaitMain { viewModel.postsState.value.isNotEmpty() }
        val done = viewModel.viewModelScope.launch {
            viewModel.likePostCoroutine("102")
            viewModel.bookmarkAction("102")
        }
        awaitMain { done.isCompleted }
        ShadowLooper.idleMainLooper()
        val shown = viewModel.postsState.value.single()
        assertEquals(true to 311, shown.postLiked to shown.likeCount)
        val stored = onServer("102")
        assertEquals(Triple(true, true, 311), Triple(stored.postLiked, stored.postBookmarked, stored.likeCount))
    }

    /** A like or bookmark that the server refuses is shown, then taken back, with the error. */
    @Test
    fun aRefusedLikeOrBookmarkIsTakenBack() {
        graph.signIn("fay")
        val viewModel = openFeed()
        // The session is replaced only after the feed has loaded, so only the like and bookmark
        // below meet the server's refusal.
        runBlocking { graph.sessionRepository.saveSession(Session("expired")) }
        val done = viewModel.viewModelScope.launch {
            fetchItem(viewModel, "111")
            viewModel.serviceLoad("111")
        }
        awaitMain { done.isCompleted }
        ShadowLooper.idleMainLooper()
        assertEquals(true, viewModel.uiState.value.actionState is ServerErrorAction)
        val shown = viewModel.post("111")
        // Not liked, a count of "275" and not bookmarked are the values the post must show once
        // the refused actions are taken back.
        assertEquals(Triple(false, "275", false), Triple(shown.liked, shown.likeCount, shown.bookmarked))
    }
}
