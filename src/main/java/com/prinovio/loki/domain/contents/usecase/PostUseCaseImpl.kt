/*
 * Wraps post actions for the domain layer so that callers receive a ServiceResult instead of
 * exceptions. Each method makes exactly one suspend call, to either the post repository or the
 * characters data source, and wraps the returned value in ServiceResult.Success. Any Throwable
 * from that call is turned into ServiceResult.Failure through the shared ErrorHandler. The class
 * holds no state of its own, so its methods can be called in any order.
 */
package com.prinovio.loki.domain.contents.usecase

import repositories.CharactersDataSource
import com.prinovio.loki.domain.contents.model.CharacterPostsResult
import com.prinovio.loki.domain.contents.model.Post
import com.prinovio.loki.domain.contents.model.PostCaptionResult
import com.prinovio.loki.domain.contents.model.SavedPostsResult
import com.prinovio.loki.domain.contents.model.SeenReferer
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.contents.repository.PostRepository

/**
 * Only getPosts uses characterService; every other method calls into the PostRepository held as
 * service.
 */
class PostUseCaseImpl(
    private val service: PostRepository,
    private val characterService: CharactersDataSource,
    private val errorHandler: ErrorHandler
) : PostUseCase {

    /**
     * The repository's Post is returned as is. A missing post or a network error only shows up as
     * a Failure carrying whatever error toServiceError produces.
     */
    override suspend fun getPost(postId: String): ServiceResult<Post> {
        return try {
            val result = service.getPost(postId)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    /**
     * The three arguments reach getCharacterPosts unchanged. Paging depends on the caller passing
     * the cursor taken from an earlier CharacterPostsResult.
     */
    override suspend fun getPosts(characterId: String, currentLanguage: String, cursor: String): ServiceResult<CharacterPostsResult> {
        return try {
            val result = characterService.getCharacterPosts(characterId, currentLanguage, cursor)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    /**
     * The referer is forwarded untouched to seenPosts, and the repository's Completion becomes the
     * success value.
     */
    override suspend fun seenPost(referer: SeenReferer, postId: String): ServiceResult<Completion> {
        return try {
            val result = this.service.seenPosts(referer, postId)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    override suspend fun postCaption(postId: String): ServiceResult<PostCaptionResult> {
        return try {
            val result = this.service.postChat(postId)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    override suspend fun likePost(postId: String): ServiceResult<Completion> {
        return try {
            val result = this.service.postComment(postId)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    override suspend fun unlikePost(postId: String): ServiceResult<Completion> {
        return try {
            val result = this.service.deleteComment(postId)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    override suspend fun bookmarkPost(postId: String): ServiceResult<Completion> {
        return try {
            val result = this.service.bookmarkPost(postId)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    override suspend fun unBookmarkPost(postId: String): ServiceResult<Completion> {
        return try {
            val result = this.service.removeBookmark(postId)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    /**
     * The whole list goes to the repository in a single removeBookmarks call. An exception
     * therefore gives one Failure for the entire group, with no result for each id.
     */
    override suspend fun unBookmarkPostGroup(postIds: ArrayList<String>): ServiceResult<Completion> {
        return try {
            val result = this.service.removeBookmarks(postIds)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    /**
     * Pages through a user's bookmarks by passing nextToken straight to getBookmarks. The returned
     * SavedPostsResult is handed back without any filtering.
     */
    override suspend fun getBookmarkedPostGroup(userId: String, nextToken: String): ServiceResult<SavedPostsResult> {
        return try {
            val result = this.service.getBookmarks(userId, nextToken)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    /**
     * The free-text reason is passed along unvalidated, so any checks on it must be done by the
     * caller or the repository.
     */
    override suspend fun reportPost(postId: String, reason: String): ServiceResult<Completion> {
        return try {
            val result = this.service.reportPost(postId, reason)

            ServiceResult.Success(result)
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }

    /** Blocks the post for this user: the server leaves it out of the user's feeds (the feed's hide). */
    suspend fun blockPost(postId: String): ServiceResult<Completion> {
        // It has no override modifier, so it is not part of PostUseCase and can only be called
        // through a PostUseCaseImpl reference. Apart from that, it follows the same Success and
        // Failure wrapping as the other methods.
        return try {
            ServiceResult.Success(service.blockPost(postId))
        } catch (cause: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(cause))
        }
    }
}
