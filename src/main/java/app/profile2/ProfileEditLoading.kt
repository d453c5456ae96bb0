package app.profile2

import androidx.lifecycle.viewModelScope
import app.event.Language
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.core.onFailure
import com.prinovio.loki.domain.core.onSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fills the edit form from the signed-in user: id, nickname, image, gender and character
 * language. A user without a character language keeps the form's language; a failure is shown as
 * the screen's fetch error.
 */
internal suspend fun ProfileEditViewModel.profileEditLoader() {
    meUseCase.getUserInfo().onSuccess { user ->
        profileEditUiState.update {
            it.copy(
                id = user.username,
                nickname = user.nickname,
                profileImageUrl = user.profileImageUrl,
                characterLocaleState = when (user.characterLocale) {
                    CharacterLocale.English -> Language.ENGLISH
                    CharacterLocale.Korean -> Language.KOREAN
                    CharacterLocale.Japanese -> Language.JAPANESE
                    null -> it.characterLocaleState
                },
            )
        }
        setGender(user.gender)
    }.onFailure {
        setError(it)
    }
}

/** Starts [profileErrorReporter] in the view model's scope and returns without waiting for it. */
internal fun ProfileEditViewModel.viewModelLaunchLambda() {
    viewModelScope.launch { profileErrorReporter() }
}

/**
 * Reads the user anew after the screen starts or a save fails, so the form shows what the server
 * holds; a failure to read it is shown as the screen's fetch error.
 */
internal suspend fun ProfileEditViewModel.profileErrorReporter() {
    profileEditLoader()
}
