/*
 * Holds the comment thread of one post as a paged list of ReportTarget items and updates it in
 * response to the screen's actions. Sending, replying, liking and loading pages all write to
 * commentsState through update, which rebuilds the persistent list with a builder. Scroll
 * positions go out on refreshEvents, and a separate ActionState flow reports pending, finished or
 * failed work. initPaging must run before any LoadNextPage action, because that action reads the
 * pager that initPaging assigns.
 */
package app.comments2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alert.toUiEffect
import app.collections.replaceInPlace
import comment.CommentIdPair
import app.comment.action.Like
import app.comment.action.LoadNextPage
import app.comment.action.CommentAction as PostCommentsAction
import app.comment.action.Send
import app.comments.ReportTarget
import app.comments.mapping.parseComment
import app.comments.mapping.parseComments
import app.events.ActionDone
import app.events.ActionPending
import app.events.ActionState
import app.events.LikeEvent
import app.events.ServerErrorAction
import app.social.moderation.CommentCompleted
import app.social.moderation.CommentEditCompleted
import com.prinovio.loki.domain.comments.usecase.PostCommentLikesUseCase
import com.prinovio.loki.domain.comments.usecase.PostCommentsUseCase
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CommentsViewModel(
    enumsUseCase: EnumsUseCaseImpl,
    private val likesUseCase: PostCommentLikesUseCase,
    private val commentsUseCase: PostCommentsUseCase,
    meUseCase: MeUseCaseImpl,
) : ViewModel() {

    val commentsState = MutableStateFlow<ServiceResult<PersistentList<ReportTarget>>>(ServiceResult.Loading)
    val replyState = MutableStateFlow<PersistentList<ReportTarget>>(persistentListOf())
    private lateinit var pagingSource: CommentPager
    /**
     * Turns the single getEnums call into a flow, so each collector triggers its own call and gets
     * one value, or null when the result holds no data.
     */
    val enumsFlow = (enumsUseCase::getEnums).asFlow().map { it.dataOrNull }

    private val loadingState = MutableStateFlow<ServiceResult<*>>(ServiceResult.Loading)
    /**
     * Starts as null and only stays connected to loadingState while something collects it.
     */
    val sharedLoadingFlow = loadingState.map { it.dataOrNull }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * With no replay, an index emitted while nobody collects is dropped, not kept for later
     * collectors.
     */
    val refreshEvents = MutableSharedFlow<Int?>(0)

    private val _state = MutableStateFlow<ActionState>(LikeEvent)
    /**
     * Shares the action state while subscribed and starts as LikeEvent, the same value _state
     * holds initially.
     */
    val _change = _state.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LikeEvent)

    /**
     * Guards page loading so only one LoadNextPage runs at a time; overlapping requests that find
     * it already set do nothing.
     */
    private val loadingInProgress = AtomicBoolean(false)

    /**
     * Runs once when the view model is created, inside viewModelScope.
     */
    init {
        viewModelScope.launch {
            fetchUser(meUseCase, this@CommentsViewModel)
        }
    }

    fun onCommentSelected(
        commentIdPair: CommentIdPair,
        onFinish: () -> Unit
    ) {
        val first = commentIdPair.commentId
        val second = commentIdPair.childCommentId
        viewModelScope.launch {
            // A non-null child id means a reply is deleted; otherwise the top-level comment is.
            // onFinish runs only on success.
            if (commentsUseCase.deletePostComment(second ?: first).isSuccess) {
                onFinish()
            }
        }
    }

    fun onAction(postId: String, postAction: PostCommentsAction) {
        when (postAction) {
            is Send -> {
                val mention = postAction.mention
                val parentRaw = postAction.parentId
                val messageRaw = postAction.text
                viewModelScope.launch {
                    setAction(ActionPending)
                    // Removes zero-width spaces before sending; when replying to a mention, the
                    // text becomes "@username text".
                    val cleaned = messageRaw.replace("\u200B", "")
                    val message = if (mention == null) cleaned else "@${mention.commenter.username} $cleaned"

                    val validParentId = parentRaw
                    // An absent mention is sent as an empty id rather than null.
                    val result = commentsUseCase.leavePostComment(postId, validParentId, message, mention?.id ?: "")
                    if (result.isSuccess) {
                        val parsed = parseComment((result as ServiceResult.Success).data)
                        // Marks the first parsed comment as highlighted before it goes into the
                        // list; with nothing parsed, the coroutine ends without changing any
                        // state.
                        parsed.firstOrNull()?.highlighted?.value = true
                        val serverModel = parsed.firstOrNull() ?: return@launch

                        if (parentRaw != null) {
                            // --- Reply logic ---
                            commentsState.update { currentState ->
                                if (currentState.isSuccess) {
                                    var list = (currentState as ServiceResult.Success).data
                                    with(list.builder()) {
                                        val parent = find { item -> item.id == parentRaw }
                                        if (parent != null) {
                                            // Assumes a parent's replies sit directly after it.
                                            // Example: a parent at index 4 with 2 replies gets a
                                            // count of 3 and an insert index of 7, just after the
                                            // replies at 5 and 6.
                                            val childPosition = parent.copy(repliesCount = parent.repliesCount.inc())
                                            val parentIndex = indexOf(parent)
                                            val insertIndex = parentIndex + childPosition.repliesCount

                                            if (parentIndex > -1) {
                                                // Emits the insert index from a child coroutine,
                                                // because the update lambda cannot suspend.
                                                launch {
                                                    refreshEvents.emit(insertIndex)
                                                }

                                                replaceInPlace(parent, childPosition)
                                                // Capping at size keeps the insert within bounds
                                                // when fewer replies are loaded than the count says.
                                                this.add(insertIndex.coerceAtMost(size), serverModel)
                                                list = build()
                                            }
                                        }
                                    }
                                    // When the parent is not found, the unchanged list is wrapped
                                    // again.
                                    ServiceResult.Success(list)
                                } else currentState
                            }
                        } else {
                            // --- Root Comment logic ---
                            commentsState.update { state ->
                                if (state.isSuccess) {
                                    // Root comments are appended at the end. After the 700 ms
                                    // wait, the new comment's position is emitted to refreshEvents.
                                    ServiceResult.Success((state as ServiceResult.Success).data.add(serverModel))
                                } else state
                            }

                            // Waits so the appended item can reach the list before its position is
                            // looked up. A missing item, or a state that is not Success, scrolls
                            // to 0.
                            delay(700)
                            refreshEvents.emit(commentsState.value.dataOrNull()?.indexOf(serverModel)?.takeIf { it >= 0 } ?: 0)
                        }
                        // Returns the action state to LikeEvent after any successful send.
                        setAction(LikeEvent)
                    }
                    // Only an explicit Failure shows an error; a successful send already reset the
                    // state above.
                    if (result is ServiceResult.Failure) {
                        setAction(ServerErrorAction(result.toUiEffect()))
                    }
                }
            }

            is Like -> {
                val refId = postAction.id
                // Both branches flip the local like state first and then call the server, and only
                // when the comments have loaded.
                if (postAction.liked) {
                    if (commentsState.value.isSuccess) {
                        viewModelScope.launch {
                            toggleLike(refId)
                            likesUseCase.like(refId)
                        }
                    }
                } else if (commentsState.value.isSuccess) {
                    viewModelScope.launch {
                        toggleLike(refId)
                        likesUseCase.unlike(refId)
                    }
                }
            }

            is LoadNextPage -> viewModelScope.launch {
                if (loadingInProgress.compareAndSet(false, true)) {
                    // Reads pagingSource, which initPaging assigns.
                    val nextPage = pagingSource.loadNextPage()
                    if (nextPage != null) {
                        commentsState.update { state ->
                            val current = (state as? ServiceResult.Success)?.data ?: persistentListOf()
                            ServiceResult.Success(current.addAll(nextPage.parseComments()))
                        }
                    }
                    // Released whether or not a page came back, so a later request can try again.
                    loadingInProgress.set(false)
                }
            }

            else -> Unit
        }
    }

    /**
     * Flips the liked flag and adjusts the count the opposite way. Unliking floors the count at 0,
     * so 5 becomes 4 and 1 or 0 becomes 0; liking adds one. An id that is not in the list leaves
     * the list as it was.
     */
    private fun toggleLike(commentId: String) {
        commentsState.update { state ->
            if (state.isSuccess) {
                var list = (state as ServiceResult.Success).data
                val builder = list.builder()
                val comment = builder.find { it.id == commentId }
                if (comment != null) {
                    builder.replaceInPlace(
                        comment,
                        comment.copy(
                            liked = !comment.liked,
                            likesCount = if (comment.liked) (if (comment.likesCount <= 1) 0 else comment.likesCount.dec()) else comment.likesCount.inc()
                        )
                    )
                    list = builder.build()
                }
                ServiceResult.Success(list)
            } else state
        }
    }

    /** The loaded comments, for the helpers of this screen. */
    val comments: MutableStateFlow<ServiceResult<PersistentList<ReportTarget>>> get() = commentsState

    /** List positions to scroll to. */
    val scrollTo: MutableSharedFlow<Int?> get() = refreshEvents

    /** List positions to scroll to; null once the list has scrolled there. */
    val scrollToIndex: MutableSharedFlow<Int?> get() = refreshEvents

    /** Ids of the replies whose thread was opened to show them. */
    val selectedIds = MutableStateFlow<PersistentList<String>>(persistentListOf())

    /**
     * Gives helpers direct access to the same comments use case.
     */
    val postCommentsUseCase: PostCommentsUseCase get() = commentsUseCase

    /** The action state, for the helpers of this screen. */
    val action: MutableStateFlow<ActionState> get() = _state

    /** The signed-in user, once loaded. */
    val user: MutableStateFlow<ServiceResult<*>> get() = loadingState

    /**
     * Replaces the current action state outright; the update function ignores the previous value.
     */
    fun setAction(newAction: ActionState) {
        _state.update { newAction }
    }

    /**
     * Each call creates a new pager and replaces the previous one. The first page replaces the
     * whole list, and a null page leaves commentsState unchanged.
     */
    fun initPaging(postId: String) {
        viewModelScope.launch {
            val pager = CommentPager(postId, commentsUseCase)
            pagingSource = pager
            val firstPage = pager.loadFirstPage()
            if (firstPage != null) {
                commentsState.value = ServiceResult.Success(firstPage.parseComments())
            }
        }
    }

    /**
     * A success publishes ActionDone with CommentCompleted; a Failure publishes its error effect.
     */
    fun completeComment(commentId: String, parentId: String) {
        viewModelScope.launch {
            val result = commentsUseCase.reportPostComment(commentId, parentId)
            if (result.isSuccess) {
                _state.update { ActionDone(CommentCompleted) }
            }
            if (result is ServiceResult.Failure) {
                _state.update { ServerErrorAction(result.toUiEffect()) }
            }
        }
    }

    /**
     * Works like completeComment but calls reportUser with a reason, and a success publishes
     * CommentEditCompleted.
     */
    fun completeCommentEdit(commentId: String, reason: String) {
        viewModelScope.launch {
            val result = commentsUseCase.reportUser(commentId, reason)
            if (result.isSuccess) {
                _state.update { ActionDone(CommentEditCompleted) }
            }
            if (result is ServiceResult.Failure) {
                _state.update { ServerErrorAction(result.toUiEffect()) }
            }
        }
    }

}
