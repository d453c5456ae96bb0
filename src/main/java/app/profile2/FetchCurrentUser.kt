/*
 * Uploads the profile image URL held in the current UI state; success raises the profile-saved
 * action, and a failure becomes the failure state.
 */
package app.profile2

import app.event.ProfileSavedEvent
import app.events.ActionDone
import com.prinovio.loki.domain.core.onFailure
import com.prinovio.loki.domain.core.onSuccess

internal suspend fun ProfileEditViewModel.fetchCurrentUser() {
    val profileImageUrl = uiStateFlow.value.profileImageUrl
    meUseCase.uploadProfileImage(profileImageUrl).onSuccess {
        setState(ActionDone(ProfileSavedEvent))
    }.onFailure {
        setFailure(it)
    }
}
