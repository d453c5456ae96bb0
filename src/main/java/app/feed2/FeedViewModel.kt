package app.feed2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.billing2.BillingManager
import app.events.ActionState
import app.events.ClearEvent
import app.events.LikeEvent
import app.events.PostReportState
import app.events.AuthorEvents
import app.events.PostEvents
import app.feed.PostItemUiState
import app.feed.PromotionItemUiState
import app.feed.UiState
import app.analytics.event.ViewPromotionPost
import app.analytics2.TrackingManager
import app.ui.model.ReportReasonItem
import app.flow.FeedUiStateFlow
import app.notification.NotificationHost
import app.paging3.PagedCursorIterator
import app.state.PaginationState
import app.download.RelativeTimeFormatter
import app.util.replaceItem
import app.util.withReplacedItem
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.model.FeedItem
import com.prinovio.loki.domain.contents.usecase.CharacterProfileUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.FeedUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.policy.model.Enums
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the raw feed items in _posts and exposes them to the screen as UiState through
 * FeedUiStateFlow.
 */
class FeedViewModel(
    feedUseCase: FeedUseCaseImpl,
    val postUseCase: PostUseCaseImpl,
    val enumsUseCase: EnumsUseCaseImpl,
    val characterProfileUseCase: CharacterProfileUseCaseImpl,
    val chatRoomUseCase: ChatRoomUseCase,
    val timeRelativeHelper: RelativeTimeFormatter,
    val notificationController: NotificationHost,
    val billingService: BillingManager,
    val router: Any?
) : ScreenViewModel() {

    // ──────────────────────────────────────
    // 내부 상태
    // ──────────────────────────────────────
    var pendingPostRemoval: Pair<String, *>? = null
    lateinit var enums: Enums
    val paginator = PagedCursorIterator(feedUseCase, PAGE_LIMIT)
    /**
     * Starts as true, so the flag begins in the loading state.
     */
    val isLoadingMore = AtomicBoolean(true)

    /** Open while no room join (joinRoom) runs or has succeeded; a failed join opens it again. */
    val initialized = AtomicBoolean(true)

    /** Sets [event] as the screen's action state (a comment menu's outcome, for one). */
    fun sendEvent(event: ActionState) = setState(event)

    /** LikeEvent is both an action state and a view event; it is set as the action state (ViewModelAction 4 to 7). */
    fun sendEvent(event: LikeEvent) = setState(event)

    // ──────────────────────────────────────
    // UI 상태
    // ──────────────────────────────────────
    val _posts = MutableStateFlow<List<FeedItem>>(emptyList())

    /** Posts that the user hid (or that are hidden because their author was blocked). */
    val hiddenPostIds = MutableStateFlow<Set<String>>(emptySet())

    /** Posts that the user marked as not interesting. */
    val dislikedPostIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * WhileSubscribed(5000) keeps the upstream running for 5 s after the last collector leaves, so
     * a short unsubscribe does not restart it.
     */
    val posts: StateFlow<List<UiState>> = FeedUiStateFlow(_posts, this)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val _activePromotion = MutableStateFlow<Any?>(null)
    val activePromotion: StateFlow<Any?> =
        _activePromotion.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Starts as Loading to match the screen before the first page arrives.
     */
    val _loadingType = MutableStateFlow<PaginationState>(PaginationState.Loading)
    val loadingType: StateFlow<PaginationState> =
        _loadingType.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PaginationState.Loading)

    /** The uri of the voice clip of the post chosen for playing; null when none is. */
    val selectedCharacterState = MutableStateFlow<Uri?>(null)

    /** Marks the post bookmarked. */
    fun setPostFlagged(postId: String) = setBookmarked(postId, true)

    /** Marks the post not bookmarked. */
    fun clearPostFlag(postId: String) = setBookmarked(postId, false)

    private fun setBookmarked(postId: String, bookmarked: Boolean) {
        _posts.update { items ->
            items.map {
                if (it is FeedItem.FeedPost && it.post.postId == postId) it.copy(post = it.post.copy(postBookmarked = bookmarked)) else it
            }
        }
    }

    /**
     * Marks the author followed on all the author's posts; hasSubscribe (followed before) is set
     * on all but exceptPostId.
     */
    fun setAuthorPostsPinned(authorId: String, exceptPostId: String?) {
        _posts.update { items ->
            items.map {
                if (it is FeedItem.FeedPost && it.post.authorId == authorId) {
                    it.copy(post = it.post.copy(hasFollow = true, hasSubscribe = it.post.postId != exceptPostId))
                } else {
                    it
                }
            }
        }
    }

    /** Marks the author not followed on all the author's posts. */
    fun refreshPostsByAuthor(authorId: String) {
        _posts.update { items ->
            items.map {
                if (it is FeedItem.FeedPost && it.post.authorId == authorId) {
                    it.copy(post = it.post.copy(hasFollow = false, hasSubscribe = false))
                } else {
                    it
                }
            }
        }
    }

    /** Disposes the subscription when this view model is cleared. */
    fun addDisposable(disposable: Disposable) {
        addCloseable { disposable.dispose() }
    }

    val _viewMode = MutableStateFlow(false)
    val viewMode: StateFlow<Boolean> =
        _viewMode.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    // ──────────────────────────────────────
    // 초기화
    // ──────────────────────────────────────
    init {
        addDisposable(PostEvents.liked.subscribe { postId -> like(postId) })
        addDisposable(PostEvents.unliked.subscribe { postId -> unlike(postId) })
        addDisposable(AuthorEvents.unblocked.subscribe { authorId -> unblock(authorId) })
        // Only dislike events whose second value is true are applied; the first value is the post
        // id.
        addDisposable(
            PostEvents.disliked
                .filter { it.second }
                .map { it.first }
                .subscribe { postId -> dislike(postId) }
        )
        // The enum load, the initial load and feed collection run as separate coroutines, with no
        // ordering between them.
        viewModelScope.launch { loadEnums(this@FeedViewModel) }
        viewModelScope.launch { loadFeed() }
        collectFeed()
    }

    // ──────────────────────────────────────
    // 페이지네이션
    // ──────────────────────────────────────
    fun collectFeed(): Job = viewModelScope.launch { collectFeedFlow() }

    fun setLoadingType(type: PaginationState) {
        _loadingType.update { type }
    }

    // ──────────────────────────────────────
    // 게시물 반응 (좋아요/싫어요)
    // ──────────────────────────────────────
    fun dislike(postId: String) {
        // update is inline, so this return leaves dislike without writing anything; an unknown
        // post id leaves the list unchanged.
        _posts.update { items ->
            val item = items.filterIsInstance<FeedItem.FeedPost>().firstOrNull { it.post.postId == postId }
            val post = item?.post ?: return
            dislikedPostIds.update { it + post.postId }
            items
        }
    }

    /**
     * Adds exactly 1 per call, for example likeCount 4 becomes 5; only the first FeedPost with
     * this id changes.
     */
    fun like(postId: String) {
        _posts.update { items ->
            val item = items.filterIsInstance<FeedItem.FeedPost>().firstOrNull { it.post.postId == postId }
            val post = item?.post ?: return
            withReplacedItem(
                items,
                item,
                item.copy(post = post.copy(likeCount = post.likeCount + 1, postLiked = true))
            )
        }
    }

    fun undoDislike(postId: String) {
        _posts.update { items ->
            val item = items.filterIsInstance<FeedItem.FeedPost>().firstOrNull { it.post.postId == postId }
            val post = item?.post ?: return
            dislikedPostIds.update { it - post.postId }
            items
        }
    }

    /**
     * Subtracts exactly 1 per call, for example likeCount 5 becomes 4.
     */
    fun unlike(postId: String) {
        _posts.update { items ->
            val item = items.filterIsInstance<FeedItem.FeedPost>().firstOrNull { it.post.postId == postId }
            val post = item?.post ?: return
            withReplacedItem(
                items,
                item,
                item.copy(post = post.copy(likeCount = post.likeCount - 1, postLiked = false))
            )
        }
    }

    // ──────────────────────────────────────
    // 차단/숨김
    // ──────────────────────────────────────
    fun unblock(authorId: String) {
        // Clears both isBlocked and isHidden on every post by the author, including posts hidden
        // through hide().
        _posts.update { items ->
            val result = items.toMutableList()
            // Matches are found in the original list and written into the copy, so the list being
            // iterated is never modified.
            items.filterIsInstance<FeedItem.FeedPost>()
                .filter { it.post.authorId == authorId }
                .forEach { item ->
                    hiddenPostIds.update { it - item.post.postId }
                }
            result
        }
    }

    /**
     * 작성자의 게시물을 모두 차단 상태로 바꾸고, 차단을 실행한 게시물을 제외한 나머지는 숨긴다.
     */
    fun block(authorId: String, postId: String) {
        // For example, if the author has posts p1 and p2 and the block comes from p1, both are
        // blocked and only p2 is hidden.
        _posts.update { items ->
            val result = items.toMutableList()
            items.filterIsInstance<FeedItem.FeedPost>()
                .filter { it.post.authorId == authorId }
                .forEach { item ->
                    if (item.post.postId != postId) {
                        hiddenPostIds.update { it + item.post.postId }
                    }
                }
            result
        }
    }

    /**
     * Marks every FeedPost with this id as hidden; other item kinds are left untouched.
     */
    fun hide(postId: String) {
        _posts.update { items ->
            val result = items.toMutableList()
            items.filterIsInstance<FeedItem.FeedPost>()
                .filter { it.post.postId == postId }
                .forEach { item ->
                    hiddenPostIds.update { it + item.post.postId }
                }
            result
        }
    }

    // ──────────────────────────────────────
    // 삭제
    // ──────────────────────────────────────
    fun applyPendingRemoval() {
        // With nothing pending, this returns an equal list, so the StateFlow does not emit.
        _posts.update { items ->
            val result = items.toMutableList()
            pendingPostRemoval?.let { removal ->
                removeItemById(removal.first as String, result)
                pendingPostRemoval = null
            }
            result.toList()
        }
    }

    /**
     * Removes every FeedPost with this id; items of other kinds are kept.
     */
    fun removeItemById(postId: String, items: MutableList<FeedItem>) {
        items.removeIf { it is FeedItem.FeedPost && it.post.postId == postId }
    }

    // ──────────────────────────────────────
    // The feed screen's state and requests (app/feed2/FeedScreen.kt)
    // ──────────────────────────────────────

    /**
     * Whether the voice guide is shown: SetFlagCoroutine sets it when a post's voice is first
     * played, WaitUntilFalseCoroutine clears it.
     */
    @JvmField
    val flagState = MutableStateFlow(false)

    val flagFlow: StateFlow<Boolean> get() = flagState

    /** The posts and promotions that the feed pages through. */
    val postsFlow: StateFlow<List<UiState>> get() = posts

    /** The uri of the voice clip to play; null stops it. */
    val selectedCharacterFlow: StateFlow<Uri?> get() = selectedCharacterState

    /**
     * The state of the voice clip: Loading while its post loads, ShareEvent once it played to its
     * end (LoadUriCoroutine) and ClearEvent once it ended or failed.
     */
    val selectedStateFlow: StateFlow<ActionState> =
        uiState.map { it.actionState }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), uiState.value.actionState)

    /** Sets the voice clip's state (ViewModelAction 8 and 9). */
    fun updateState(state: ActionState) = setState(state)

    /** Pull to refresh: the feed is loaded again from its first page. */
    fun refresh() {
        viewModelScope.launch { loadFeed() }
    }

    /** The pager neared its end: the next page is appended. */
    fun loadNextPage() {
        viewModelScope.launch { refreshFeed() }
    }

    /** A load that failed is tried again. */
    fun retry() = refresh()

    /** The shown message (an error or a finished action) was seen. */
    fun dismissMessage() = setState(LikeEvent)

    /** The feed's collection starts again (ViewModelAction 0): the feed reloads after each purchase. */
    fun startFeedCollection() = collectFeed()

    /** A view event sent to the feed (ViewModelAction 0): RefreshEvent loads the feed again. */
    fun handleEvent(event: app.view.ViewEvent) {
        if (event == app.events.RefreshEvent) refresh()
    }

    /** The status view's retry (ViewModelAction 2), as the first commit's FeedScreen calls retry(). */
    fun onRetry() = retry()

    /** The message's close (ViewModelAction 3), as the first commit's FeedScreen calls dismissMessage(). */
    fun onClose() = dismissMessage()

    /**
     * The server stored a comment sent on the comments sheet, which opens over the post shown: its
     * message is cleared as the feed's own are, and the post counts one comment more.
     */
    fun onDetailAction() {
        setState(LikeEvent)
        _posts.update { items ->
            items.map {
                if (it is FeedItem.FeedPost && it.post.postId == visiblePostId) it.copy(post = it.post.copy(commentCount = it.post.commentCount + 1)) else it
            }
        }
    }

    /** The id of the post shown now. */
    private var visiblePostId: String? = null

    /** The pager came to rest on [page]: a post removed meanwhile leaves the list now. */
    @Suppress("UNUSED_PARAMETER")
    fun onPageSettled(page: Int) = applyPendingRemoval()

    /**
     * The post shown changed: a post is marked seen at the server; a promotion's view is
     * tracked by its type.
     */
    fun onVisiblePostChanged(item: UiState?) {
        when (item) {
            is PostItemUiState -> {
                visiblePostId = item.postId
                viewModelScope.launch { MarkFeedSeenAction(this@FeedViewModel, item.postId)() }
            }
            is PromotionItemUiState -> TrackingManager.dispatchEvent(ViewPromotionPost(item.id, item.type.name.lowercase()), null)
            else -> Unit
        }
    }

    /** The voice clip stops: its uri and state are cleared (ViewModelAction 9). */
    fun clearSelection() {
        updateState(ClearEvent)
        selectedCharacterState.value = null
    }

    /** Reports the post with the picked reason. */
    fun reportPost(target: PostReportState, reason: ReportReasonItem) {
        viewModelScope.launch { SubmitCompletionAction(this@FeedViewModel, target.postId, reason.id)() }
    }

    /**
     * Blocks the author [targetId] from the post [roomId]: the author's other posts are hidden at
     * once (block) and the author is blocked at the server; a refused block shows them again.
     */
    @Suppress("UNUSED_PARAMETER")
    fun blockUser(roomId: String, targetId: String, targetName: String) {
        block(targetId, roomId)
        viewModelScope.launch {
            val result = characterProfileUseCase.blockCharacter(targetId)
            if (result is com.prinovio.loki.domain.core.ServiceResult.Failure) {
                setFailure(result)
                unblock(targetId)
            }
        }
    }

    /**
     * Hides the post: it leaves the feed at once and the server leaves it out of the user's feeds;
     * a refused hide shows it again.
     */
    fun hidePost(postId: String) {
        hide(postId)
        viewModelScope.launch {
            val result = postUseCase.blockPost(postId)
            if (result is com.prinovio.loki.domain.core.ServiceResult.Failure) {
                setFailure(result)
                hiddenPostIds.update { it - postId }
            }
        }
    }

    /** Unfollows the author [targetId]. */
    fun unfollow(targetId: String, targetName: String) {
        viewModelScope.launch { SendEventAction(this@FeedViewModel, targetId, targetName)() }
    }

    /** The author of the post is followed now and was not before: the post stops offering the follow. */
    fun setPostReported(postId: String) {
        _posts.update { items ->
            items.map {
                if (it is FeedItem.FeedPost && it.post.postId == postId) it.copy(post = it.post.copy(authorAlreadyFollowed = true)) else it
            }
        }
    }

    companion object {
        /**
         * Page size passed to the paginator.
         */
        const val PAGE_LIMIT = 5
    }

}
