/*
 * Fetches one character's style from the repository and reports the outcome as a ServiceResult
 * instead of throwing to the caller.
 */
package com.prinovio.loki.domain.contents.usecase

import com.prinovio.loki.domain.contents.model.UserCharacterStyle
import com.prinovio.loki.domain.contents.repository.UserCharacterStyleRepository
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler

class UserCharacterStyleUseCaseImpl(
    private val userCharacterStyleRepository: UserCharacterStyleRepository,
    private val errorHandler: ErrorHandler,
) : UserCharacterStyleUseCase {
    override suspend fun get(characterId: String): ServiceResult<UserCharacterStyle> = try {
        ServiceResult.Success(userCharacterStyleRepository.fetchCharacterStyle(characterId))
    } catch (t: Throwable) {
        // Any Throwable from the fetch is mapped by ErrorHandler into a ServiceError, so this
        // method returns only Success or Failure, not Loading.
        ServiceResult.Failure(errorHandler.toServiceError(t))
    }
}
