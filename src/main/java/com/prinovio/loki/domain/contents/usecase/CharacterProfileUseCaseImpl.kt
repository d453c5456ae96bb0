/*
 * Wraps character-profile repository calls so callers get a ServiceResult instead of an exception:
 * a returned value becomes Success, and any thrown Throwable is passed to errorHandler and becomes
 * Failure. The profile read is a cold Flow that emits one result each time it is collected.
 * Follow, unfollow, report and block are suspend calls that return their result directly. No state
 * is shared between calls beyond the injected repository, error handler and dispatcher.
 */
package com.prinovio.loki.domain.contents.usecase

import com.prinovio.loki.domain.contents.repository.CharacterProfileRepository
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * This class switches dispatcher only in invoke; the suspend methods do not change the dispatcher
 * they are called on.
 */
class CharacterProfileUseCaseImpl(
private val api: CharacterProfileRepository,
private val errorHandler: ErrorHandler,
private val cache: CoroutineDispatcher
) : CharacterProfileUseCase {

    /** The character's profile, read once on collection, on [cache]. */
    operator fun invoke(characterId: String): Flow<ServiceResult<com.prinovio.loki.domain.contents.model.Character>> = flow {
        // The try/catch sits inside emit's argument, so a repository failure is still emitted as a
        // single Failure rather than ending the flow with an exception.
        emit(
            try {
                ServiceResult.Success(api.getCharacter(characterId))
            } catch (t: Throwable) {
                ServiceResult.Failure(errorHandler.toServiceError(t))
            }
        )
    }.flowOn(cache)

    suspend fun followCharacter(characterId: String): ServiceResult<Completion> {
        return try {
            val result = api.followCharacter(characterId)

            ServiceResult.Success(result)
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    /**
     * The reason text is forwarded unchanged and is not checked for emptiness here.
     */
    suspend fun reportCharacter(characterId: String, reason: String): ServiceResult<Completion> {
        return try {
            val result = api.reportCharacter(characterId, reason)

            ServiceResult.Success(result)
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    suspend fun unfollowCharacter(characterId: String): ServiceResult<Completion> {
        return try {
            val result = api.unfollowCharacter(characterId)

            ServiceResult.Success(result)
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }

    /** Blocks the character: the server leaves its posts out of this user's feeds. */
    suspend fun blockCharacter(characterId: String): ServiceResult<Completion> {
        return try {
            ServiceResult.Success(api.blockCharacter(characterId))
        } catch (t: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(t))
        }
    }
}
