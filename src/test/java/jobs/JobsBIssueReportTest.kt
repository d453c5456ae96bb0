/*
 * Checks that blocking a commenter from the comments view model posts an issue about that user to
 * the test server. Two signed-in graphs share one server: the reader blocks through a view model
 * assembled by hand, and the writer is the user who gets blocked. Afterwards the test reads the
 * request log, so it needs the log to hold exactly one issue request, and it parses that request's
 * body as JSON.
 */
package jobs

import app.main.TestAppGraph
import android.app.Application
import app.social.moderation.UserBlocked
import app.comments2.CommentsViewModel
import app.comments2.completeComment
import app.events.ActionDone
import com.google.gson.JsonParser
import com.prinovio.loki.data.core.network.EnumsApi
import com.prinovio.loki.data.core.network.IssuesApi
import com.prinovio.loki.data.core.network.PostCommentsApi
import com.prinovio.loki.domain.comments.usecase.PostCommentLikesUseCase
import com.prinovio.loki.domain.comments.usecase.PostCommentsUseCase
import com.prinovio.loki.domain.core.error.handler.ErrorHandlerImpl
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.EnumsRepositoryImpl
import repositories.PostCommentsRepositoryImpl

/**
 * Job 26: an issue goes to the server through IssuesApi. Its one caller in the app is PostCommentsRepositoryImpl.blockUser,
 * reached from the comments screen's block of a commenter; wired as app/main/ApplicationComponent.kt does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsBIssueReportTest {
    private val graph = TestAppGraph.signedIn("reader")
    /**
     * Signed in on graph.server rather than on a new server, so the reader's server knows the
     * writer's id.
     */
    private val other = TestAppGraph.signedIn("writer", graph.server)

    @After
    fun stop() = graph.shutdown()

    @Test
    fun blockingACommenterFilesAnIssueAboutThatUser() {
        // A lambda, so each use case below gets its own repository instance over the same two
        // APIs.
        val repository = { PostCommentsRepositoryImpl(graph.api<PostCommentsApi>(), graph.api<IssuesApi>()) }
        val viewModel = CommentsViewModel(
            EnumsUseCaseImpl(EnumsRepositoryImpl(graph.api<EnumsApi>()), ErrorHandlerImpl()),
            PostCommentLikesUseCase(repository()),
            PostCommentsUseCase(repository(), ErrorHandlerImpl()),
            graph.meUseCase(),
        )
        runBlocking { completeComment(viewModel, other.userId, "writer") }

        assertEquals(ActionDone(UserBlocked("writer")), viewModel.action.value)
        // Each log entry holds the method, then the path, then the request body, so the text after
        // "/issues " is the JSON that was sent. The call to single fails if no issue was posted or
        // if more than one was.
        val issue = graph.sent.single { it.startsWith("POST /api/loki/issues ") }.substringAfter("/issues ")
        val body = JsonParser.parseString(issue).asJsonObject
        assertEquals("User", body["issuable_type"].asString)
        assertEquals(other.userId, body["issuable_id"].asString)
    }
}
