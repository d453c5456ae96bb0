/*
 * Tests reports of a post from the feed and of a comment, through their view models, against a
 * `StubServer` started for each test instance. A post report runs `SubmitCompletionAction`. It is
 * checked as the `ActionDone(SubmitCompleted)` state, and as the post appearing among the user's
 * blocked posts, which a new feed view model leaves out. A comment report is checked through the
 * JSON body of the request the graph sent. In the refused case the session is swapped for an
 * expired one, then restored before the server is read back.
 */
package jobs

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.comments2.CommentsViewModel
import app.event3.SubmitCompleted
import app.events.ActionDone
import app.events.ServerErrorAction
import app.feed.PostItemUiState
import app.feed2.SubmitCompletionAction
import app.main.feedViewModel
import app.main.TestAppGraph
import app.main.awaitMain
import app.social.moderation.CommentCompleted
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinovio.loki.data.core.network.IssuesApi
import com.prinovio.loki.data.core.network.PostCommentsApi
import com.prinovio.loki.domain.account.model.Session
import com.prinovio.loki.domain.comments.usecase.PostCommentLikesUseCase
import com.prinovio.loki.domain.comments.usecase.PostCommentsUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.PostCommentsRepositoryImpl
import stubserver.StubServer

/** Job 10: reports of a post (from the feed) and of a comment reach the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsCReportsTest {
    /**
     * The server starts at construction, so the graph below is built against a running server.
     */
    private val server = StubServer().apply { start() }
    private val graph = TestAppGraph(server)
    private val screen = MainScope()

    @After
    fun stop() {
        screen.cancel()
        graph.shutdown()
    }

    @Test
    fun aReportedPostIsConfirmedAndLeavesTheReportersFeed() {
        graph.signIn("gus")
        val viewModel = graph.feedViewModel()
        // Both flows stay collected for the whole test; `awaitMain` reads their current values.
        screen.launch { viewModel.posts.collect {} }
        screen.launch { viewModel.uiState.collect {} }
        // "gus" starts with 4 posts; after post "121" is reported, a fresh feed shows 3.
        awaitMain { viewModel.posts.value.size == 4 }

        // The action is launched in the view model's own scope, not the test's main scope.
        viewModel.viewModelScope.launch { SubmitCompletionAction(viewModel, "121", "spam")() }
        awaitMain { viewModel.uiState.value.actionState == ActionDone(SubmitCompleted) }
        val blocked = runBlocking { graph.meApi.getBlockedPosts(null, null) }.body()!!.toDomain().data
        assertEquals(listOf("121"), blocked.map { it.postId })
        // A new view model loads the feed from the server again, so the missing post reflects the
        // server's state rather than the first view model's.
        val reopened = graph.feedViewModel()
        screen.launch { reopened.posts.collect {} }
        awaitMain { reopened.posts.value.size == 3 }
        // Only `PostItemUiState` items carry post ids, so other item kinds are filtered out before
        // the check.
        assertEquals(false, reopened.posts.value.filterIsInstance<PostItemUiState>().any { it.id == "121" })
    }

    /** SwitchingProvider 37's comments view model; another user has commented on post 101. */
    private fun commentsViewModel(): Pair<CommentsViewModel, String> {
        // A second graph on the same server, signed in as "writer", so the comment belongs to a
        // user other than the reporter.
        val writer = TestAppGraph(server).apply { signIn("writer") }
        val commentId = runBlocking {
            writer.api<PostCommentsApi>().postComments("101", JsonObject().apply { addProperty("text", "Buy cheap gems here") })
        }.body()!!.id
        // A factory, so each use case gets its own repository instance.
        val repository = { PostCommentsRepositoryImpl(graph.api<PostCommentsApi>(), graph.api<IssuesApi>()) }
        val viewModel = CommentsViewModel(graph.enumsUseCase(), PostCommentLikesUseCase(repository()),
            PostCommentsUseCase(repository(), graph.errorHandler), graph.meUseCase())
        return viewModel to commentId
    }

    @Test
    fun aReportedCommentIsConfirmed() {
        graph.signIn("gus")
        val (viewModel, commentId) = commentsViewModel()
        viewModel.completeComment(commentId, "spam")
        awaitMain { viewModel.action.value is ActionDone }
        assertEquals(ActionDone(CommentCompleted), viewModel.action.value)
        // `single` fails unless exactly one report request was sent.
        val report = graph.sent.single { it.startsWith("POST /api/loki/reports ") }
        // Each sent entry is the method, the path and then the body; for example, `POST
        // /api/loki/reports {…}` gives `{…}`.
        val body = JsonParser.parseString(report.substringAfter("reports ")).asJsonObject
        assertEquals(listOf("PostComment", commentId, "spam"),
            listOf("issuable_type", "issuable_id", "issue_reason").map { body.get(it).asString })
    }

    /** A report the server refuses (the session ran out) shows the error and changes nothing. */
    @Test
    fun aRefusedReportShowsTheErrorAndChangesNothing() {
        graph.signIn("gus")
        // The comment is posted and the feed is loaded while the session is still valid; only the
        // two reports use the expired one.
        val (comments, commentId) = commentsViewModel()
        val feed = graph.feedViewModel()
        screen.launch { feed.posts.collect {} }
        screen.launch { feed.uiState.collect {} }
        awaitMain { feed.posts.value.size == 4 }
        val token = runBlocking { graph.sessionRepository.observeToken().first() }
        runBlocking { graph.sessionRepository.saveSession(Session("expired")) }

        comments.completeComment(commentId, "spam")
        feed.viewModelScope.launch { SubmitCompletionAction(feed, "121", "spam")() }
        // Each view model must show its own server error.
        awaitMain { comments.action.value is ServerErrorAction && feed.uiState.value.actionState is ServerErrorAction }
        // The real token comes back so the read below is not refused.
        runBlocking { graph.sessionRepository.saveSession(Session(token!!)) }
        val blocked = runBlocking { graph.meApi.getBlockedPosts(null, null) }.body()!!.toDomain().data
        // The refused post report left no post blocked.
        assertEquals(emptyList<String>(), blocked.map { it.postId })
    }
}
