/*
 * Turns each comment and user-moderation call on a PostCommentsRepository into a ServiceResult
 * instead of a thrown error. Every method follows one path: call the repository with its arguments
 * unchanged, wrap the returned value in ServiceResult.Success, or, if anything is thrown, pass it
 * to ErrorHandler.toServiceError and return ServiceResult.Failure. The class keeps no state
 * besides its two constructor dependencies, so its methods need no call order.
 */
package com.prinovio.loki.domain.comments.usecase

import com.prinovio.loki.domain.comments.repository.PostCommentsRepository
import com.prinovio.loki.domain.comments.model.PagedPostComments
import com.prinovio.loki.domain.comments.model.PostComment
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

/**
 * Both dependencies are read-only and shared by all six methods, and every method's errors go
 * through the same errorHandler.
 */
class PostCommentsUseCase(
    private val api: PostCommentsRepository,
    private val errorHandler: ErrorHandler
) {

    /**
     * A null pageCursor or perPage is passed on to api.getPostComments unchanged; this method applies no
     * default.
     */
    suspend fun getPostComments(
        episodeId: String,
        pageCursor: String?,
        perPage: String?
    ): ServiceResult<PagedPostComments> {

        // The try is an expression, so the method returns its value: Success from the body or
        // Failure from the catch.
        return try {

            val result = api.getPostComments(episodeId, pageCursor, perPage)
            ServiceResult.Success(result)

        } catch (exeption: Throwable) {

            // Because this catches Throwable rather than Exception, Errors thrown by the
            // repository are also mapped to a Failure here.
            val error = errorHandler.toServiceError(exeption)
            ServiceResult.Failure(error)
        }
    }

    suspend fun deletePostComment(commentId: String): ServiceResult<Completion> {

        return try {

            val result = api.deletePostComment(commentId)
            ServiceResult.Success(result)

        } catch (exeption: Throwable) {

            val error = errorHandler.toServiceError(exeption)
            ServiceResult.Failure(error)
        }
    }

    /**
     * A null parentId is forwarded to api.leavePostComment as is.
     */
    suspend fun leavePostComment(
        episodeId: String,
        parentId: String?,
        text: String,
        type: String
    ): ServiceResult<PostComment> {

        return try {

            // The four arguments reach the repository in the same order, and text and type are not
            // trimmed or validated here.
            val result = api.leavePostComment(episodeId, parentId, text, type)
            ServiceResult.Success(result)

        } catch (exeption: Throwable) {

            val error = errorHandler.toServiceError(exeption)
            ServiceResult.Failure(error)
        }
    }

    suspend fun reportPostComment(commentId: String, reason: String): ServiceResult<Completion> {

        return try {

            val result = api.reportPostComment(commentId, reason)
            ServiceResult.Success(result)

        } catch (exeption: Throwable) {

            val error = errorHandler.toServiceError(exeption)
            ServiceResult.Failure(error)
        }
    }

    suspend fun blockUser(userId: String): ServiceResult<Completion> {

        return try {

            val result = api.blockUser(userId)
            ServiceResult.Success(result)

        } catch (exception: Throwable) {

            // The same conversion as above: whatever api.blockUser throws comes back as a Failure.
            val error = errorHandler.toServiceError(exception)
            ServiceResult.Failure(error)

        }

    }

    suspend fun reportUser(userId: String, reason: String): ServiceResult<Completion> {

        return try {

            // userId and reason go through as received; this method differs from reportPostComment
            // only in the repository method it calls.
            val result = api.reportUser(userId, reason)
            ServiceResult.Success(result)

        } catch (exception: Throwable) {

            val error = errorHandler.toServiceError(exception)
            ServiceResult.Failure(error)

        }

    }

}
