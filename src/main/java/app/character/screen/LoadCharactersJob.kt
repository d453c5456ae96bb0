/*
 * Fetches the current character page through charactersRepository.peek and stores it in homeState,
 * then signals ContentsLoaded on success or a fetch error on failure.
 */
package app.character.screen

import app.alert.toUiEffect
import com.prinovio.loki.domain.contents.model.Character
import com.prinovio.loki.domain.contents.model.CharactersResult
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import events.ContentsLoaded
import app.events.ServerErrorFetchState
import kotlinx.coroutines.flow.update
import persistent.toPersistentListCopy
import state.CharacterItem

/**
 * Suspends the caller until the page arrives; init runs it in its own coroutine.
 */
suspend fun HomeViewModel.loadCharacters() {
    val result = charactersRepository.peek() as ServiceResult<*>
    if (result.isSuccess) {
        val charactersResult = (result as ServiceResult.Success<*>).data as CharactersResult
        homeState.update {
            // Each Character becomes a CharacterItem with the medium and preview profile image
            // URLs; isOfficialCharacter is true only for the Official type.
            val list = charactersResult.data.map {
                CharacterItem(
                    characterId = it.id,
                    name = it.name,
                    imageUrl = it.profileImage.mediumUrl,
                    previewImageUrl = it.profileImage.previewUrl,
                    introduction = it.introduction,
                    isOfficialCharacter = it.characterType == Character.CharacterType.Official
                )
            }.toPersistentListCopy()
            it.copy(characters = list)
        }
        dispatch(ContentsLoaded)
    }

    if (result is ServiceResult.Failure) dispatch(ServerErrorFetchState(result.toUiEffect()))
}
