/*
 * Exposes character-related operations as suspend functions. Each one makes one call on the
 * injected CharactersRepository and wraps the outcome in a ServiceResult. A normal return becomes
 * ServiceResult.Success carrying the repository value unchanged. Any Throwable thrown by that call
 * is passed to ErrorHandler.toServiceError and returned as ServiceResult.Failure. The methods
 * share no state beyond the two injected collaborators, so they can be called in any order.
 */
package com.prinovio.loki.domain.contents.usecase

import com.prinovio.loki.domain.contents.model.AlarmTts
import com.prinovio.loki.domain.contents.model.CharacterDefaultStyle
import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.contents.model.CharacterSimple
import com.prinovio.loki.domain.contents.model.EmotionAudioSet
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import com.prinovio.loki.domain.contents.model.TtsProduct
import com.prinovio.loki.domain.contents.repository.CharactersRepository
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.contents.model.Character
import kotlinx.coroutines.CoroutineDispatcher

class CharactersUseCaseImpl(
    val repository: CharactersRepository,
    private val errorHandler: ErrorHandler,
    dispatcher: CoroutineDispatcher
) : CharactersUseCase {

    /**
     * Success holds the list returned by observeCharacterPreferences for the given id, with
     * nothing filtered or copied here.
     */
    override suspend fun getTtsProducts(characterId: String): ServiceResult<List<TtsProduct>> =
        try {
            ServiceResult.Success(repository.observeCharacterPreferences(characterId))
        } catch (e: Throwable) {
            // Only the repository call sits inside try, so an exception thrown by toServiceError
            // itself escapes to the caller instead of becoming a Failure.
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }

    override suspend fun getSignUpTutorialsCharacters(): ServiceResult<List<SignUpTutorialsCharacter>> =
        try {
            // Takes no input, and the value clearCharacterCache returns is what callers receive as
            // the tutorial character list.
            ServiceResult.Success(repository.clearCharacterCache())
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }

    override suspend fun getRecommendedCharacters(
        characterId: String?,
        contentsId: String
    ): ServiceResult<CharactersResult> =
        try {
            // A null characterId is forwarded as is, leaving its meaning to
            // updateCharacterProfile, while contentsId is always required.
            ServiceResult.Success(repository.updateCharacterProfile(characterId, contentsId))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }

    override suspend fun getCharacterDefaultStyle(characterId: String): ServiceResult<CharacterDefaultStyle> =
        try {
            // The default style is the value deleteCharacter returns for this id.
            ServiceResult.Success(repository.deleteCharacter(characterId))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }

    override suspend fun getCharacterEmotionAudios(characterId: String): ServiceResult<List<EmotionAudioSet>> =
        try {
            // The emotion audio sets are the list observeCharacter returns for this id.
            ServiceResult.Success(repository.observeCharacter(characterId))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }

    override suspend fun getCharacterAlarmTts(characterId: String): ServiceResult<AlarmTts> =
        try {
            // The alarm TTS data is whatever fetchCharacter returns for this id.
            ServiceResult.Success(repository.fetchCharacter(characterId))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }

    override suspend fun getCharacterSimple(): ServiceResult<List<CharacterSimple>> =
        try {
            ServiceResult.Success(repository.loadCharacters())
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }

    override suspend fun blockCharacter(characterId: String): ServiceResult<Completion> =
        try {
            // Success wraps the Completion from fetchCharacterProfile, and callers learn of a
            // problem only through Failure.
            ServiceResult.Success(repository.fetchCharacterProfile(characterId))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }

    override suspend fun unblockCharacter(characterId: String): ServiceResult<Completion> =
        try {
            // Same shape as blockCharacter, but its Completion comes from fetchCharacterSamples.
            ServiceResult.Success(repository.fetchCharacterSamples(characterId))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }

    override suspend fun getCharacter(characterId: String): ServiceResult<Character> =
        try {
            // The returned Character is the value removeCharacter yields for this id.
            ServiceResult.Success(repository.removeCharacter(characterId))
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
}
