/*
 * A writer and a reader share one server: the writer comments on post 101, and the reader's
 * `CommentsViewModel` loads it with `initPaging`. Each test then sends through `onAction` and
 * checks the shown list, the scroll signal, or the server's comments. `openComments` must run
 * first in every test, because `viewModel` and `shown` depend on it.
 */
package jobs

import app.main.TestAppGraph
import app.main.awaitMain
import android.app.Application
import app.comment.action.Send
import app.comments2.CommentsViewModel
import app.events.ServerErrorAction
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.EnumsApi
import com.prinovio.loki.data.core.network.IssuesApi
import com.prinovio.loki.data.core.network.PostCommentsApi
import com.prinovio.loki.domain.comments.usecase.PostCommentLikesUseCase
import com.prinovio.loki.domain.comments.usecase.PostCommentsUseCase
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandlerImpl
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import repositories.EnumsRepositoryImpl
import repositories.PostCommentsRepositoryImpl
import java.util.concurrent.TimeUnit

/** Job 9: a post's comments, wired as app/main/SwitchingProvider.kt and ApplicationComponent.kt do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsBCommentsTest {
    private val graph = TestAppGraph.signedIn("reader")
    /**
     * Passing `graph.server` makes the writer's comment visible to the reader's graph.
     */
    private val other = TestAppGraph.signedIn("writer", graph.server)
    private lateinit var viewModel: CommentsViewModel

    @After
    fun stop() = graph.shutdown()

    /**
     * Casts without checking, so it is called only after a wait has seen `Success`.
     */
    private fun shown() = (viewModel.commentsState.value as ServiceResult.Success).data

    /** Another user has commented on post 101; the reader opens its comments. */
    private fun openComments() {
        runBlocking { other.api<PostCommentsApi>().postComments("101", JsonObject().apply { addProperty("text", "First!") }) }
        // A factory, so each use case gets its own repository instance.
        val repository = { PostCommentsRepositoryImpl(graph.api<PostCommentsApi>(), graph.api<IssuesApi>()) }
        viewModel = CommentsViewModel(
            EnumsUseCaseImpl(EnumsRepositoryImpl(graph.api<EnumsApi>()), ErrorHandlerImpl()),
            PostCommentLikesUseCase(repository()),
            PostCommentsUseCase(repository(), ErrorHandlerImpl()),
            graph.meUseCase(),
        )
        // Starts loading post 101; the wait ends once the first page has arrived.
        viewModel.initPaging("101")
        awaitMain { viewModel.commentsState.value is ServiceResult.Success }
    }

    @Test
    fun aSentCommentJoinsTheListAndTheServersComments() {
        openComments()
        // The text holds a zero-width space, and the list below expects "Lovely sky" without it.
        viewModel.onAction("101", Send("Lovely \u200Bsky", null, null))
        awaitMain { shown().size == 2 }
        assertEquals(listOf("First!", "Lovely sky"), shown().map { it.text })
        // Compared as sets, because the server's order is not part of the check.
        val onServer = runBlocking { graph.api<PostCommentsApi>().getPostComments("101", null, null) }.body()!!
        assertEquals(setOf("First!", "Lovely sky"), onServer.toDomain().postComments.map { it.text }.toSet())
    }

    @Test
    fun theListScrollsToASentCommentAtItsEnd() {
        openComments()
        val scrolled = mutableListOf<Int?>()
        // The collector starts before the send, so the scroll emission is not missed.
        viewModel.viewModelScope.launch { viewModel.scrollTo.collect { scrolled.add(it) } }
        viewModel.onAction("101", Send("Lovely sky", null, null))
        awaitMain { shown().size == 2 }
        // Runs tasks that are due within the next second on the main looper, so a delayed scroll
        // gets through.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        awaitMain { scrolled.isNotEmpty() }
        // One emission, index 1: the second and last of the two comments.
        assertEquals(listOf<Int?>(1), scrolled)
    }

    @Test
    fun anEmptyCommentShowsTheServersErrorAndLeavesTheList() {
        openComments()
        // A comment made only of a zero-width space; the server refuses it, and the list keeps
        // only the first comment.
        viewModel.onAction("101", Send("\u200B", null, null))
        awaitMain { viewModel.action.value is ServerErrorAction }
        assertEquals(listOf("First!"), shown().map { it.text })
    }
}
