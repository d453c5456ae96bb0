package com.prinovio.loki.domain.comments.usecase

import com.google.gson.internal.e_2
import com.prinovio.loki.domain.comments.model.PagedPostComments
import com.prinovio.loki.domain.comments.model.PostComment
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

/**
 * Each method turns a call on api into a ServiceResult, so callers branch on Success or Failure
 * instead of catching exceptions.
 */
class PostCommentsUseCase(
    private val api: e_2,
    private val errorHandler: ErrorHandler
) {

    /**
     * A null pageCursor or perPage is passed on to api.o unchanged; this method applies no
     * default.
     */
    suspend fun getPostComments(
        episodeId: String,
        pageCursor: String?,
        perPage: String?
    ): ServiceResult<PagedPostComments> {

        return try {

            val result = api.o(episodeId, pageCursor, perPage)
            ServiceResult.Success(result)

        } catch (exeption: Throwable) {

            // The catch takes any Throwable, errors included, so no exception leaves this method;
            // errorHandler decides the resulting error.
            val error = errorHandler.toServiceError(exeption)
            ServiceResult.Failure(error)
        }
    }

    suspend fun deletePostComment(commentId: String): ServiceResult<Completion> {

        return try {

            val result = api.i(commentId)
            ServiceResult.Success(result)

        } catch (exeption: Throwable) {

            val error = errorHandler.toServiceError(exeption)
            ServiceResult.Failure(error)
        }
    }

    /**
     * A null parentId is forwarded to api.r as is.
     */
    suspend fun leavePostComment(
        episodeId: String,
        parentId: String?,
        text: String,
        type: String
    ): ServiceResult<PostComment> {

        return try {

            val result = api.r(episodeId, parentId, text, type)
            ServiceResult.Success(result)

        } catch (exeption: Throwable) {

            val error = errorHandler.toServiceError(exeption)
            ServiceResult.Failure(error)
        }
    }

    suspend fun reportPostComment(commentId: String, reason: String): ServiceResult<Completion> {

        return try {

            val result = api.x(commentId, reason)
            ServiceResult.Success(result)

        } catch (exeption: Throwable) {

            val error = errorHandler.toServiceError(exeption)
            ServiceResult.Failure(error)
        }
    }

    suspend fun blockUser(userId: String): ServiceResult<Completion> {

        return try {

            val result = api.d(userId)
            ServiceResult.Success(result)

        } catch (exception: Throwable) {

            // The same conversion as above: whatever api.d throws comes back as a Failure.
            val error = errorHandler.toServiceError(exception)
            ServiceResult.Failure(error)

        }

    }

    suspend fun reportUser(userId: String, reason: String): ServiceResult<Completion> {

        return try {

            val result = api.y(userId, reason)
            ServiceResult.Success(result)

        } catch (exception: Throwable) {

            val error = errorHandler.toServiceError(exception)
            ServiceResult.Failure(error)

        }

    }

}
