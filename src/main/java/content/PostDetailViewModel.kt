package content

import androidx.lifecycle.viewModelScope
import app.events.Action
import app.events.Idle
import app.events.Loading
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.contents.model.SeenReferer
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import app.viewmodel.ScreenViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view model of one post's detail screen: loads the post from the server, and sends the
 * user's like, bookmark and report of it, keeping the shown post in step with the answers.
 */
class PostDetailViewModel(
    private val postUseCase: PostUseCaseImpl,
) : ScreenViewModel() {

    private val _post = MutableStateFlow<Post?>(null)
    /** The post as last loaded or changed; null until the first load succeeds. */
    val post: StateFlow<Post?> = _post.asStateFlow()

    /** A report of the post was accepted by the server. */
    data class Reported(val postId: String) : Action

    /**
     * Loads the post; the fetch state is Loading while the request runs, then Idle or the error.
     */
    fun load(postId: String) {
        viewModelScope.launch {
            setContent(Loading)
            when (val result = postUseCase.getPost(postId)) {
                is ServiceResult.Success -> {
                    _post.value = result.data
                    setContent(Idle)
                }
                is ServiceResult.Failure -> setError(result)
                ServiceResult.Loading -> Unit
            }
        }
    }

    /** Tells the server that the post was seen from the given place. */
    fun markSeen(referer: SeenReferer) {
        val current = _post.value ?: return
        viewModelScope.launch {
            postUseCase.seenPost(referer, current.postId)
        }
    }

    /**
     * Likes the post or takes the like back. The count changes at once and is put back if the
     * server refuses.
     */
    fun toggleLike() {
        val current = _post.value ?: return
        val liked = !current.postLiked
        _post.update { it?.copy(postLiked = liked, likeCount = it.likeCount + if (liked) 1 else -1) }
        viewModelScope.launch {
            val result = if (liked) postUseCase.likePost(current.postId) else postUseCase.unlikePost(current.postId)
            if (result is ServiceResult.Failure) {
                _post.update { it?.copy(postLiked = current.postLiked, likeCount = current.likeCount) }
                setFailure(result)
            }
        }
    }

    /** Bookmarks the post or removes the bookmark; put back if the server refuses. */
    fun toggleBookmark() {
        val current = _post.value ?: return
        val bookmarked = !current.postBookmarked
        _post.update { it?.copy(postBookmarked = bookmarked) }
        viewModelScope.launch {
            val result = if (bookmarked) {
                postUseCase.bookmarkPost(current.postId)
            } else {
                postUseCase.unBookmarkPost(current.postId)
            }
            if (result is ServiceResult.Failure) {
                _post.update { it?.copy(postBookmarked = current.postBookmarked) }
                setFailure(result)
            }
        }
    }

    /** Reports the post for the given reason; success is set as a Reported action. */
    fun report(reason: String) {
        val current = _post.value ?: return
        viewModelScope.launch {
            setState(Loading)
            when (val result = postUseCase.reportPost(current.postId, reason)) {
                is ServiceResult.Success -> setSuccess(Reported(current.postId))
                is ServiceResult.Failure -> setFailure(result)
                ServiceResult.Loading -> Unit
            }
        }
    }
}
