/*
 * Turns calls for the signed-in user's account into repository calls on MeRepository and wraps
 * each outcome in a ServiceResult. A value returned from the repository becomes Success, and
 * anything thrown becomes Failure through errorHandler.toServiceError. No state is kept beyond the
 * two injected dependencies, so calls may come in any order. The two unit-returning operations,
 * saveUserId and logout, have no wrapper, so their exceptions go straight to the caller.
 * getUserInfo reads a single value from the repository's user flow, while flow exposes the whole
 * stream.
 */
package com.prinovio.loki.domain.user.usecase

import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.user.model.ChangeableState
import com.prinovio.loki.domain.user.model.Coin
import com.prinovio.loki.domain.user.model.DefaultProfile
import com.prinovio.loki.domain.user.model.FollowingsResult
import com.prinovio.loki.domain.user.model.ImageType
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.repository.MeRepository
import kotlinx.coroutines.flow.first

/**
 * Each wrapped method follows the same pattern: one repository call inside try, with the catch
 * converting the Throwable so callers receive a ServiceResult instead of an exception.
 */
class MeUseCaseImpl(
    private val meRepository: MeRepository,
    private val errorHandler: ErrorHandler
) : MeUseCase {
    override suspend fun getUserInfo(): ServiceResult<User> {
        return try {
            // first() suspends until the flow emits once, then stops collecting. If the flow
            // completes without emitting, first() throws NoSuchElementException, which the catch
            // below reports as a Failure.
            ServiceResult.Success(meRepository.getMeUserInfo().first())
        } catch (e: Throwable) {
            // The catch takes any Throwable, so errors of every kind reach the caller as a mapped
            // service error.
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    /** The signed-in user's profile, as [getUserInfo] loads it. */
    suspend fun getMe(): ServiceResult<User> = getUserInfo()

    /** The user's info each time the repository has it anew; errors reach the collector. */
    fun flow(): kotlinx.coroutines.flow.Flow<User> = meRepository.getMeUserInfo()

    override suspend fun getMyCoins(): ServiceResult<Coin> {
        return try {
            ServiceResult.Success(meRepository.getCoins())
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    override suspend fun getProfileImages(): ServiceResult<List<DefaultProfile>> {
        return try {
            ServiceResult.Success(meRepository.getDefaultProfileImages())
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    /** The default profile images that a user can pick, as the profile editor lists them. */
    suspend fun getDefaultProfiles(): ServiceResult<List<DefaultProfile>> = getProfileImages()

    /**
     * Without try/catch, any exception from the repository propagates to the caller unchanged.
     */
    override suspend fun saveUserId(userId: String) {
        meRepository.saveUserId(userId)
    }

    override suspend fun updateUserInfo(
        userId: String?,
        userName: String?,
        bio: String?,
        email: String?,
        showAdult: Boolean?,
        defaultCharacterLanguage: CharacterLocale?
    ): ServiceResult<User> {
        // All six nullable arguments are passed positionally in the same order to updateProfile,
        // so reordering parameters on either side must be done on both. The repository decides
        // what a null argument means.
        return try {
            ServiceResult.Success(meRepository.updateProfile(
                userId,
                userName,
                bio,
                email,
                showAdult,
                defaultCharacterLanguage
            ))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    override suspend fun getFollowingsList(
        tab: String,
        cursor: String?
    ): ServiceResult<FollowingsResult> {
        // tab and cursor are forwarded unchanged. Paging state lives in the caller, which passes
        // the cursor it holds.
        return try {
            ServiceResult.Success(meRepository.getFollowingsList(
                tab,
                cursor
            ))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    override suspend fun getBlockedCharacters(
        userId: String,
        cursor: String?
    ): ServiceResult<CharactersResult> {
        return try {
            ServiceResult.Success(meRepository.getBlockedCharacters(userId, cursor))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    override suspend fun uploadProfileImage(filePath: String): ServiceResult<User> {
        return try {
            // The image type is always PROFILE_IMAGE here, so this method cannot upload other
            // image kinds.
            ServiceResult.Success(
                meRepository.uploadProfileImage(
                    filePath,
                    ImageType.PROFILE_IMAGE
                )
            )
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    override suspend fun isUserIdAvailable(userId: String): ServiceResult<Completion> {
        return try {
            // The value named userId is checked through checkUserNameAvailable. The two names
            // refer to the same argument.
            ServiceResult.Success(meRepository.checkUserNameAvailable(userId))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    override suspend fun isUserIdChangeable(): ServiceResult<ChangeableState> {
        return try {
            ServiceResult.Success(meRepository.checkUserNameChangeable())
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    override suspend fun updateMarketingConsent(enabled: Boolean): ServiceResult<Completion> {
        return try {
            ServiceResult.Success(meRepository.setMarketingConsent(enabled))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    override suspend fun setTtsAutoPlayEnabled(enabled: Boolean): ServiceResult<Completion> {
        return try {
            ServiceResult.Success(meRepository.setTtsAutoPlay(enabled))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    /**
     * Only the repository's badge info is cleared here, with no wrapper, so a failure throws to
     * the caller.
     */
    override suspend fun logout() {
        meRepository.clearBadgeInfo()
    }

    override suspend fun agreeToUpdatedTerms(): ServiceResult<Completion> {
        return try {
            // The repository's Completion is returned as the Success payload unchanged.
            ServiceResult.Success(meRepository.agreeToUpdatedTerms())
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }
}
