package app.content

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.contents.usecase.CharacterProfileUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.policy.model.Enums
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.feature.contents.navigation.PostFeedFilterBy
import app.viewmodel.ScreenViewModel
import comment.CommentIdPair
import feed.PostsFeedScreenState
import app.result.SavedPostsScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import source.PostSource
import app.collections.replaceInPlace
import app.collections.replacing
import app.events.Idle
import app.state.PagingFailure
import app.state.PagingIdle
import app.state.PagingState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.model.User
import kotlinx.collections.immutable.persistentListOf
import app.analytics.event.ReportPostEvent
import app.analytics2.TrackingManager
import app.events.DefaultState
import app.events.LikeEvent
import app.events.PostReportState
import app.social.moderation.PostCommentState
import app.ui.model.ReportReasonItem

/**
 * Holds the feed, the focus and thread target read from saved state, and the post list that the
 * action classes update before their requests.
 */
class PostFeedViewModel(
    savedStateHandle: SavedStateHandle,
    val postUseCase: PostUseCaseImpl,
    val enumsUseCase: EnumsUseCaseImpl,
    val characterProfileUseCase: CharacterProfileUseCaseImpl,
    meUseCase: MeUseCaseImpl,
) : ScreenViewModel() {
    /**
     * Assigned by a coroutine launched in init; reading it before loadEnums returns throws
     * UninitializedPropertyAccessException.
     */
    lateinit var enums: Enums

    val threadId: String? = savedStateHandle["comments"]
    val replyId: String? = savedStateHandle["replies"]

    val focusPostId: String? = savedStateHandle["posts"]
    private val filterBy: PostFeedFilterBy? = savedStateHandle["feedFilter"]

    /**
     * A thread target exists only when a thread id was passed; a reply id alone is dropped.
     */
    private val _threadState = MutableStateFlow(
        if (threadId != null) {
            CommentIdPair(threadId, replyId)
        } else {
            null
        }
    )
    internal val threadState: StateFlow<CommentIdPair?> = _threadState.asStateFlow()

    private val _feedState = MutableStateFlow(PostsFeedScreenState())
    /**
     * Keeps the last value; upstream sharing stops 5000 ms after the last subscriber leaves.
     */
    val feedState: StateFlow<PostsFeedScreenState> = _feedState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), PostsFeedScreenState())

    private val _postsState = MutableStateFlow<List<Post>>(emptyList())
    val postsState: StateFlow<List<Post>> = _postsState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    private val _profileState = MutableStateFlow<User?>(null)
    val profileState: StateFlow<User?> = _profileState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private val _selectedState = MutableStateFlow(SavedPostsScreenState(false, persistentListOf(), Idle))
    val selectedState: StateFlow<SavedPostsScreenState> = _selectedState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), _selectedState.value)

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    /** The posts shown, for the loaders to replace or extend. */
    val postsFlow: MutableStateFlow<List<Post>> get() = _postsState

    private val _pagingState = MutableStateFlow<PagingState>(PagingIdle)
    /** Whether a further page is loading, or why the last page load failed. */
    val pagingState: StateFlow<PagingState> = _pagingState.asStateFlow()

    /** The paging state as it stands. */
    val viewState: PagingState get() = _pagingState.value

    /** The uri of the voice clip of the post selected for playing; null when none is. */
    @JvmField
    val selectedFlow = MutableStateFlow<Uri?>(null)

    /** The id of the signed-in user, set once it was loaded. */
    var userId: String? = null

    /**
     * A missing filter falls back to ALL.
     */
    val filterMode: ToolbarKind = when (filterBy) {
        null, PostFeedFilterBy.ALL -> ToolbarKind.ALL
        PostFeedFilterBy.CHARACTER -> ToolbarKind.CHARACTER
        PostFeedFilterBy.BOOKMARK -> ToolbarKind.BOOKMARK
    }

    init {
        viewModelScope.launch {
            loadEnumsCoroutine()
        }
    }

    /**
     * The cast throws ClassCastException if the toolbar kind's source is not a PostSource.
     */
    val filterState: PostSource = filterMode.source as PostSource

    init {
        viewModelScope.launch {
            loadPosts()
        }
        // Reads the post list as it stands when init runs.
        updateFocusIndex()
        _feedState.update { it.copy(focusScheduledCommentId = threadId, focusScheduledChildCommentId = replyId) }
        viewModelScope.launch {
            loadUser(meUseCase)
        }
    }

    fun setPagingState(state: PagingState) {
        _pagingState.value = state
    }

    fun setPagingFailure(failure: ServiceResult.Failure) {
        _pagingState.value = PagingFailure(failure)
    }

    fun updateFocusIndex() {
        _feedState.update { state ->
            val index = _postsState.value.indexOfFirst { it.postId == focusPostId.orEmpty() }
            // indexOfFirst gives -1 for a missing post, which maps to the first post.
            state.copy(focusPostIndex = if (index >= 0) index else 0)
        }
    }

    fun setState(state: SavedPostsScreenState) {
        _selectedState.update { state }
    }

    /**
     * hasFollow becomes true on every post by the author; hasSubscribe is true for all but
     * exceptPostId, or for all when it is null.
     */
    fun markAuthorPosts(authorId: String, exceptPostId: String?) {
        _postsState.update { posts ->
            posts.toMutableList().also { list ->
                posts.filter { it.authorId == authorId }.forEach { post ->
                    val updated = post.copy(hasFollow = true, hasSubscribe = post.postId != exceptPostId)
                    list.replaceInPlace(post, updated)
                }
            }
        }
    }

    fun resetAuthorPosts(authorId: String) {
        _postsState.update { posts ->
            posts.toMutableList().also { list ->
                posts.filter { it.authorId == authorId }.forEach { post ->
                    val updated = post.copy(hasFollow = false, hasSubscribe = false)
                    list.replaceInPlace(post, updated)
                }
            }
        }
    }

    fun likePost(postId: String) {
        _postsState.update { posts ->
            val old = posts.firstOrNull { it.postId == postId } ?: return@update posts
            val updated = old.copy(likeCount = old.likeCount + 1, postLiked = true)
            posts.replacing(old, updated)
        }
    }

    fun unlikePost(postId: String) {
        _postsState.update { posts ->
            val old = posts.firstOrNull { it.postId == postId } ?: return@update posts
            // A count of 4 becomes 3.
            val updated = old.copy(likeCount = old.likeCount - 1, postLiked = false)
            posts.replacing(old, updated)
        }
    }

    // Replaces the matching post even when it is missing; both sides are then null.
    fun bookmarkPost(postId: String) {
        _postsState.update { posts ->
            val old = posts.firstOrNull { it.postId == postId }
            val updated = old?.copy(postBookmarked = true)
            posts.replacing(old, updated)
        }
    }

    fun unbookmarkPost(postId: String) {
        _postsState.update { posts ->
            val old = posts.firstOrNull { it.postId == postId }
            val updated = old?.copy(postBookmarked = false)
            posts.replacing(old, updated)
        }
    }

    // The members below are the post screen's (app.posts.viewmodel.ReportScreen), by its names.

    /** The screen's load and message state. */
    val screenState: StateFlow<DefaultState> get() = uiState

    /** The signed-in user, once loaded. */
    val currentUser: StateFlow<User?> get() = profileState

    /** The posts shown. */
    val posts: StateFlow<List<Post>> get() = postsState

    /** The comment (and its reply) that the screen was opened on, null when none. */
    val commentsState: StateFlow<CommentIdPair?> get() = threadState

    /** Whether a page's dialog shows. */
    val interactions: StateFlow<Boolean> get() = loadingState

    /** The voice clip to play; null stops it. */
    val videoUri: StateFlow<Uri?> get() = selectedFlow

    /** Loads the posts again. */
    fun refresh() {
        viewModelScope.launch { loadPosts() }
    }

    fun retry() = refresh()

    /** Loads the next page of posts. */
    fun loadMore() {
        viewModelScope.launch { loadMorePosts() }
    }

    /** Another post shows: its voice clip stops. */
    fun onPageChanged() {
        selectedFlow.value = null
    }

    /** The screen paused: the voice clip stops. */
    fun onPaused() {
        selectedFlow.value = null
    }

    /** The post shown changed: the comment that the screen was opened on is no longer focused. */
    fun onPostChanged(postId: String?) {
        _feedState.update { it.copy(focusScheduledCommentId = null, focusScheduledChildCommentId = null) }
    }

    fun clearMessage() = setState(LikeEvent)

    /** The posts load again (app.posts.viewmodel.ActionCallback 0), as refresh does. */
    fun reload() = refresh()

    /** [event] goes to the screen (ActionCallback 2 sends RefreshEvent before the first page loads). */
    fun onRefresh(event: app.view.ViewEvent) = sendEvent(event)

    /** The voice clip stops: its state is cleared and its uri too (ActionCallback 3). */
    fun clearSelection() {
        setState(app.events.ClearEvent)
        selectedFlow.value = null
    }

    /** Sets the screen's action state (ActionCallback 6 to 8 send LikeEvent, the plain state). */
    fun onLike(event: app.events.ActionState) = setState(event)

    /** Reports the post of [target] for the reason [reason]. */
    fun report(target: PostReportState, reason: ReportReasonItem) {
        TrackingManager.dispatchEvent(ReportPostEvent(target.postId, reason.id, target.characterId, target.characterName), null)
        viewModelScope.launch { reportPostCoroutine(target.postId, reason.id) }
    }

    /**
     * Blocks the author [characterId]: the author's posts leave the screen at once, and come back
     * if the request fails.
     */
    @Suppress("UNUSED_PARAMETER")
    fun block(characterId: String, characterName: String, postId: String) {
        val before = _postsState.value
        _postsState.update { posts -> posts.filter { it.authorId != characterId } }
        viewModelScope.launch {
            val result = characterProfileUseCase.blockCharacter(characterId)
            if (result is ServiceResult.Failure) {
                setFailure(result)
                _postsState.value = before
            }
        }
    }

    /** Unfollows the author [characterId]. */
    fun unfollow(characterId: String, characterName: String) {
        viewModelScope.launch { UnfollowAction(this@PostFeedViewModel, characterId, characterName).run() }
    }

    /** A comment was sent on the post of [target]: its comment count grows by one. */
    fun sendComment(target: PostCommentState) {
        _postsState.update { posts ->
            posts.map { if (it.postId == target.postId) it.copy(commentCount = it.commentCount + 1) else it }
        }
    }
}
